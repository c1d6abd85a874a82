package app;

import o.CurrentOrder;
import o.OrderStore;

/**
 * The order that stored documents are loaded into (app.InvoiceLoadTask): its lines go to the
 * current order (o.CurrentOrder), with the loaded document's header and customer.
 */
public final class Order {

    /** A step run on the order (app.InvoiceLoadTask). */
    public interface Task {
        void execute();
    }

    private final CurrentOrder target;
    /** The numbers of the documents loaded, space separated. */
    public String documentNumbers = "";
    /** The total of the lines added. */
    public double totalAmount;
    public String customer;
    public String documentId, documentNumber, documentDate, documentType, storeId, comment, paymentType;
    public int headerFlags;
    public String headerNote;
    public int headerCopies;

    public Order(CurrentOrder target) {
        this.target = target;
    }

    public Order() {
        this(OrderStore.getCurrentOrder());
    }

    /** The document this order records (o.RecordScanTask's job). */
    public Object documentInfo;

    /** Whether the order takes lines: it is open, not cancelled (readOnly asks no more). */
    public boolean open(boolean readOnly) {
        return target.status == 0;
    }

    /** A new document begins in the order. */
    public void begin(Object info) {
        documentInfo = info;
        documentNumbers = "";
        totalAmount = 0.0;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
        target.consumerName = customer;
    }

    public void setHeader(String documentId, String documentNumber, String documentDate, String documentType,
            String storeId, String comment, String paymentType, int flags, String note, int copies) {
        this.documentId = documentId;
        this.documentNumber = documentNumber;
        this.documentDate = documentDate;
        this.documentType = documentType;
        this.storeId = storeId;
        this.comment = comment;
        this.paymentType = paymentType;
        headerFlags = flags;
        headerNote = note;
        headerCopies = copies;
        target.sourceDocument = documentNumber;
    }

    public void addItem(String code, String itemId, String description, Double price, int weighed,
            Double lineDiscount, Double quantity, Double lineTotal, String department, String note, int units) {
        target.addItem(code, itemId, description, price, weighed, lineDiscount, quantity, lineTotal, department,
                note, units);
        totalAmount += lineTotal;
    }

    /**
     * After the documents are added: paid is what the added lines come to beyond the documents'
     * own amounts; adjustment is added to what is due (the discount documents lower it, the
     * surcharge documents raise it).
     */
    public void updateTotals(Double paid, Double adjustment, Boolean notify) {
        target.ids = documentNumbers;
        target.setDueAmount(target.getDiscount() - adjustment, target.getTotalPayments() + paid, notify);
    }
}
