package o;

/** The message dialog of MessageDialog under the name its question callers use. */
public class QuestionDialog extends MessageDialog {

    public interface Listener extends MessageDialog.Callback {
    }

    public QuestionDialog(MessageDialog.Callback callback) {
        super(callback);
    }
}
