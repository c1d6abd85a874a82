package o;

/**
 * The payment calculator of the numbers keypad (o.NumberInputFragment) over the current order:
 * the order's total, what covers it (payments and discount), and the amounts of this keypad's
 * tender: cash (limit), cheque (balance, with its details text), other (cashAmount, with its
 * reference text). The keypad's changes go to the order at once.
 */
public final class Calculator {
    /** Set while another screen owns the status line: the keypad reads it and leaves it alone. */
    public static boolean readOnly;

    final CurrentOrder order;
    /** The order's total, and what covers it: payments and discount. */
    public double total;
    public double paid;
    /** Change already owed when the keypad opened. */
    public double initial;
    /** The cash (limit), cheque (balance) and other (cashAmount) tenders of the order. */
    public double limit;
    public double balance;
    public double cashAmount;
    public String balanceText = "";
    public String cashText = "";
    public String statusText = "";
    /** A refund: the amounts go the other way. */
    public boolean isOpen;
    /** The order line this keypad added, -1 before it adds one. */
    private int lineIndex = -1;

    Calculator(CurrentOrder order) {
        this.order = order;
        total = order.getTotal();
        paid = order.getTotalPayments() + order.getDiscount();
        limit = order.received[0];
        balance = order.received[1];
        cashAmount = order.received[3];
    }

    /** An order is on the keypad: it has lines. */
    public static boolean isReady() {
        return !OrderStore.getCurrentOrder().isEmpty(true);
    }

    /** The current order's document type (5 a refund). */
    public static int stateCode() {
        return CurrentOrder.itemsMask();
    }

    /** The current order is paid in full. */
    public static boolean isDone() {
        CurrentOrder order = OrderStore.getCurrentOrder();
        return !order.isEmpty(true) && order.getMissingPayment() < 0.005;
    }

    public String getStatusText() {
        return statusText;
    }

    /** What is left to pay. */
    public double remaining() {
        return total - paid;
    }

    /** The keypad's amounts cover the order. */
    public boolean check(boolean refund) {
        return refund ? remaining() > -0.005 : remaining() < 0.005;
    }

    private double setTender(int tender, double old, double amount) {
        order.addPayment(tender, amount - old);
        paid += amount - old;
        return amount;
    }

    /** The cash paid: it replaces the cash amount entered before. */
    public void addPayment(double amount) {
        limit = setTender(0, limit, amount);
    }

    /** The cheque's amount and its details. */
    public void setCashAmount(Double amount, String details) {
        balance = setTender(1, balance, amount);
        balanceText = details;
    }

    /** The other tender's amount and its reference. */
    public void setCardAmount(Double amount, String reference) {
        cashAmount = setTender(3, cashAmount, amount);
        cashText = reference;
    }

    /**
     * Adds the item code at the given quantity and price, less the discount, under the given name
     * (else its code); entered again on the same keypad, it changes that line.
     */
    public void addLine(String code, Double quantity, Double price, Double discount, String name) {
        if (lineIndex >= 0 && lineIndex < order.lines.size()) {
            order.setLine(lineIndex, price, quantity, discount);
        } else {
            order.addItem(code, code, AppUtils.isEmpty(name) ? code : name, price, 0, discount, quantity,
                    price * quantity - discount, "", "", 1);
            lineIndex = order.lines.size() - 1;
        }
        total = order.getTotal();
    }

    /** Adds one of the item code at the given price. */
    public void addItem(String code, Double price) {
        addLine(code, 1.0, price, 0.0, "");
    }

    /** The discount as a percent of the total. */
    public Double change() {
        return total == 0.0 ? 0.0 : order.getDiscount() / total * 100.0;
    }

    /** The discount by percent of the total. */
    public void setChangeAmount(Double percent) {
        setRemainder(total * percent / 100.0);
    }

    /** The discount by amount. */
    public void setRemainder(Double discount) {
        paid += discount - order.getDiscount();
        order.setDiscount(discount, true);
    }
}
