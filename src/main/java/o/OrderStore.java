package o;

/** Holds the current order, the last finished one and an order put on hold. */
public final class OrderStore {

    private static final CurrentOrder current = new CurrentOrder();
    private static CurrentOrder last;
    private static CurrentOrder held;

    private OrderStore() {
    }

    public static CurrentOrder getCurrentOrder() {
        return current;
    }

    /** The order put on hold, or null. */
    public static CurrentOrder pending() {
        return held;
    }

    static void hold(CurrentOrder order) {
        held = order;
    }

    public static CurrentOrder getLastOrder() {
        return last;
    }

    /** A copy of the order's lines, totals and payments as the last document. */
    static void keepLast(CurrentOrder order) {
        CurrentOrder copy = new CurrentOrder();
        copy.documentType = order.documentType;
        copy.saveHeader(order.consumerRowId, order.consumerName, order.consumerId, order.consumerPhone,
                order.consumerMail, order.shipping, order.consumerCode);
        copy.cashierId = order.cashierId;
        copy.sourceDocument = order.sourceDocument;
        for (CurrentOrder.Line line : order.lines) {
            copy.addItem(line.code, line.itemId, line.description, line.price, line.weighed,
                    line.lineDiscount, line.quantity, line.total, line.department, line.note,
                    line.units);
        }
        copy.setDiscount(order.getDiscount(), false);
        copy.addPayment(order.getTotalPayments());
        System.arraycopy(order.received, 0, copy.received, 0, order.received.length);
        last = copy;
    }
}
