package o;

/** The message dialog of MessageDialog under the name its prompt callers use. */
public class PromptDialog extends MessageDialog {

    public interface Callback extends MessageDialog.Callback {
        void onCancel(int result);

        @Override
        default void onResult(int result) {
            onCancel(result);
        }
    }

    public interface ResultListener extends MessageDialog.Callback {
    }

    public PromptDialog(MessageDialog.Callback callback) {
        super(callback);
    }
}
