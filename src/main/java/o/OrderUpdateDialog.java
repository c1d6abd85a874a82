package o;

/** The order-update question of the grid (tag 300): a MessageDialog answering its listener. */
public class OrderUpdateDialog extends MessageDialog {

    public OrderUpdateDialog(OrderUpdateDialogListener listener) {
        super(listener);
    }
}
