/*
 * Merges the held order into the current one: each line is added, received amounts are summed per
 * tender slot, and the held payment total is added.
 */
package o;

/** The order put on hold comes back: its lines and payments join the current order. */
public final class PendingOrder {

    private PendingOrder() {
    }

    public static void process() {
        CurrentOrder held = OrderStore.pending();
        if (held == null) {
            return;
        }
        // The hold is cleared before merging, so a second call finds nothing and no line is added
        // twice.
        OrderStore.hold(null);
        CurrentOrder order = OrderStore.getCurrentOrder();
        for (CurrentOrder.Line line : held.lines) {
            order.addItem(line.code, line.itemId, line.description, line.price, line.weighed,
                    line.lineDiscount, line.quantity, line.total, line.department, line.note,
                    line.units);
        }
        // The loop runs over held.received's length, so the current order's array must be at least
        // that long.
        for (int tender = 0; tender < held.received.length; tender++) {
            order.received[tender] += held.received[tender];
        }
        order.addPayment(held.getTotalPayments());
    }
}
