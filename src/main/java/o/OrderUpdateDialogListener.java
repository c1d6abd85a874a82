package o;

/**
 * What the order-update dialog of the grid's Order key answers (o.MainActivity, tag 300): Save (0)
 * keeps the order on hold, and the sale screen is free for the next sale (a cancelled sale gives way
 * to it: o.PendingOrder); Discard (1) empties the order. Closing the dialog (Edit) goes back to the
 * order as it is.
 */
public class OrderUpdateDialogListener implements MessageDialog.Callback {

    final MainActivity grid;

    public OrderUpdateDialogListener(MainActivity grid) {
        this.grid = grid;
    }

    @Override
    public void onResult(int result) {
        CurrentOrder order = OrderStore.getCurrentOrder();
        if (result == 0) {
            CurrentOrder kept = new CurrentOrder();
            kept.saveHeader(order.consumerRowId, order.consumerName, order.consumerId, order.consumerPhone,
                    order.consumerMail, order.shipping, order.consumerCode);
            kept.cashierId = order.cashierId;
            kept.documentType = order.documentType;
            for (CurrentOrder.Line line : order.lines) {
                kept.addItem(line.code, line.itemId, line.description, line.price, line.weighed, line.lineDiscount,
                        line.quantity, line.total, line.department, line.note, line.units);
            }
            for (int tender = 0; tender < order.received.length; tender++) {
                if (order.received[tender] != 0.0) {
                    kept.addPayment(tender, order.received[tender]);
                }
            }
            OrderStore.hold(kept);
        } else if (result != 1) {
            return;
        }
        order.clear();
        order.changed();
    }
}
