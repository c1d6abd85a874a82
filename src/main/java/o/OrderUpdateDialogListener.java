package o;

/**
 * What the order-update dialog answers to: the grid that opened it. The order update itself
 * (what a save or discard changes) is not in the first commit, so the answer changes nothing.
 */
public class OrderUpdateDialogListener implements MessageDialog.Callback {

    final MainActivity grid;

    public OrderUpdateDialogListener(MainActivity grid) {
        this.grid = grid;
    }

    @Override
    public void onResult(int result) {
    }
}
