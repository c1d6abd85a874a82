package o;

import java.util.ArrayList;
import java.util.List;

/**
 * The order being sold: its lines, discount and payments. Its listeners hear of every change.
 * The static members speak of the current order (OrderStore.getCurrentOrder()).
 */
public final class CurrentOrder {

    /** Told when the order changes. */
    public interface OrderListener {
        void onDataChanged();
    }

    /** Told when the order changes, under the name the document loader (app.InvoiceLoader) uses. */
    public interface Listener extends OrderListener {
        void onChanged();

        @Override
        default void onDataChanged() {
            onChanged();
        }
    }

    /** One line of the order. */
    public static final class Line {
        public final String code;
        public final String itemId;
        public final String description;
        public final double price;
        public final int weighed;
        public final double lineDiscount;
        public final double quantity;
        public final double total;
        public final String department;
        public final String note;
        public final int units;

        Line(String code, String itemId, String description, double price, int weighed,
                double lineDiscount, double quantity, double total, String department, String note,
                int units) {
            this.code = code;
            this.itemId = itemId;
            this.description = description;
            this.price = price;
            this.weighed = weighed;
            this.lineDiscount = lineDiscount;
            this.quantity = quantity;
            this.total = total;
            this.department = department;
            this.note = note;
            this.units = units;
        }
    }

    public final List<OrderListener> listeners = new ArrayList<>();
    /** The numbers of the documents loaded into the order, space separated. */
    public String ids;
    /** Lines whose shop id starts with this are the store's own (fees), not goods. */
    public String filterShopId = "";
    /** The customer: row id, name, id, phone, mail, shipping address and club code. */
    public String consumerRowId, consumerName, consumerId, consumerPhone, consumerMail, shipping, consumerCode;
    public String cashierId;
    /** The document this one refunds or copies, and its total. */
    public String sourceDocument;
    public double sourceTotal;
    public final List<Line> lines = new ArrayList<>();
    /** The document type: 0 a sale, 5 a refund. */
    public int documentType;
    /** The status: 0 open, -1 cancelled. */
    public int status;
    /** Set while the order may not be cancelled (its reason code). */
    public double cancelReason;
    private double total;
    private double discount;
    private double totalPayments;

    public double getTotal() {
        return total;
    }

    public double getDiscount() {
        return discount;
    }

    public double getTotalPayments() {
        return totalPayments;
    }

    /** What is left to pay. */
    public double getMissingPayment() {
        return total - discount - totalPayments;
    }

    public int itemCount() {
        return lines.size();
    }

    /** itemCount under the name the invoice screen uses (app.InvoiceActivity). */
    public int getItemCount() {
        return itemCount();
    }

    /** The order's lines (app.InvoiceActivity passes false). */
    public List<Line> getItems(boolean all) {
        return lines;
    }

    /** The customer prompt of the invoice screen was settled for this order. */
    public Boolean promptHandled = Boolean.FALSE;

    /** A print or post of the current order begins: its customer prompt is asked anew. */
    public static void begin() {
        OrderStore.getCurrentOrder().promptHandled = Boolean.FALSE;
    }

    /** itemsMask under the name the invoice screen uses (app.InvoiceActivity). */
    public static int getMode() {
        return itemsMask();
    }

    /** No lines (and, unless linesOnly, no payments either). */
    public boolean isEmpty(boolean linesOnly) {
        return lines.isEmpty() && (linesOnly || Math.abs(totalPayments) < 0.005);
    }

    public void addItem(String code, String itemId, String description, double price, int weighed,
            double lineDiscount, double quantity, double lineTotal, String department, String note,
            int units) {
        lines.add(new Line(code, itemId, description, price, weighed, lineDiscount, quantity,
                lineTotal, department, note, units));
        total += lineTotal;
        changed();
    }

    /** A line edited on the order list: its price, quantity and discount; its total follows. */
    public void setLine(int index, double price, double quantity, double lineDiscount) {
        Line old = lines.get(index);
        double lineTotal = price * quantity - lineDiscount;
        lines.set(index, new Line(old.code, old.itemId, old.description, price, old.weighed, lineDiscount,
                quantity, lineTotal, old.department, old.note, old.units));
        total += lineTotal - old.total;
        changed();
    }

    /** The payments by tender: 0 cash, 1 cheque, 2 credit, 3 other. */
    public final double[] received = new double[4];

    public void addPayment(int tender, double amount) {
        received[tender] += amount;
        addPayment(amount);
    }

    public void addPayment(double amount) {
        totalPayments += amount;
        changed();
    }

    public void setDiscount(double value, boolean notify) {
        discount = value;
        if (notify) {
            changed();
        }
    }

    /** Sets the status; a cancelled order (-1) is emptied for the next sale. */
    public void setStatus(int value) {
        status = value;
        if (value == -1) {
            clear();
        }
        changed();
    }

    /**
     * Keeps the order as the last document (OrderStore.getLastOrder()); the arguments are the
     * customer's details, which an order without a customer leaves null.
     */
    public void save(String consumerName, String consumerId, String consumerCode, String phone,
            String mail, String note, String reference, int copies, String cashier, int flags) {
        OrderStore.keepLast(this);
    }

    public void register(OrderListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The document type (app.InvoiceLoader: 0xc a voucher, 5 a refund...); the listeners hear of it. */
    public void setInvoiceType(int type) {
        documentType = type;
        changed();
    }

    public static void setCurrentType(int type) {
        OrderStore.getCurrentOrder().documentType = type;
    }

    public void saveHeader(String rowId, String name, String id, String phone, String mail,
            String shippingAddress, String code) {
        consumerRowId = rowId;
        consumerName = name;
        consumerId = id;
        consumerPhone = phone;
        consumerMail = mail;
        shipping = shippingAddress;
        consumerCode = code;
    }

    /** The discount and what was paid already (a loaded document's payments). */
    public void setDueAmount(Double value, Double paid, Boolean notify) {
        discount = value;
        totalPayments = paid;
        if (notify) {
            changed();
        }
    }

    /** A line of a document being refunded. */
    public void addRow(String code, String itemId, String description, Double price, Double quantity,
            Double lineTotal, int weighed, String referenceId) {
        addItem(code, itemId, description, price, weighed, 0.0, quantity, lineTotal, referenceId, "", 1);
    }

    public void setSourceDocument(Double total, String name, String id, String rowId, String number,
            String code) {
        sourceTotal = total;
        consumerName = name;
        consumerId = id;
        consumerRowId = rowId;
        sourceDocument = number;
        consumerCode = code;
    }

    public void setCashier(String id) {
        cashierId = id;
    }

    public void removeListener(OrderListener listener) {
        listeners.remove(listener);
    }

    void clear() {
        lines.clear();
        total = 0.0;
        discount = 0.0;
        totalPayments = 0.0;
        java.util.Arrays.fill(received, 0.0);
        cancelReason = 0.0;
        documentType = 0;
    }

    void changed() {
        for (OrderListener listener : new ArrayList<>(listeners)) {
            listener.onDataChanged();
        }
    }

    /** The current order's document type, in its low bits. */
    public static int itemsMask() {
        return OrderStore.getCurrentOrder().documentType;
    }

    /** The current order is paid: it becomes the last document and a new one begins. */
    public static void reset() {
        CurrentOrder order = OrderStore.getCurrentOrder();
        OrderStore.keepLast(order);
        order.clear();
        order.status = 0;
        order.changed();
    }
}
