package o;

/** The message dialog of MessageDialog, reporting the chosen button to an OnOptionListener. */
public class OptionDialog extends MessageDialog {

    public interface OnOptionListener extends MessageDialog.Callback {
        void onOptionSelected(int option);

        @Override
        default void onResult(int result) {
            onOptionSelected(result);
        }
    }

    public OptionDialog(MessageDialog.Callback callback) {
        super(callback);
    }
}
