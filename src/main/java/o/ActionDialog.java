package o;

/** The message dialog of MessageDialog, reporting the chosen button to an OnActionListener. */
public class ActionDialog extends MessageDialog {

    public interface OnActionListener extends MessageDialog.Callback {
        void onAction(int action);

        @Override
        default void onResult(int result) {
            onAction(result);
        }
    }

    public ActionDialog(MessageDialog.Callback callback) {
        super(callback);
    }
}
