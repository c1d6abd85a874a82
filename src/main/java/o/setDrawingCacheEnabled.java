package o;

/**
 * The new/edit user dialog opened by the name o.setDrawingCacheEnabled (o.ListRowClickListener, "NewUserDialogFragment"):
 * the cashier form of UserManagementFragment for the tapped user's row, telling the list when it goes.
 */
public class setDrawingCacheEnabled extends UserManagementFragment {
    public BaseDialogFragment.OnDialogStoppedListener listener;

    @Override
    public void onStop() {
        super.onStop();
        if (listener != null) {
            listener.onDialogStopped();
        }
    }

    public static String decode(char[] data, int key) {
        return decrypt(data, key);
    }
}
