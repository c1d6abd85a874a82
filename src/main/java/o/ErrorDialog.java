package o;

/** The message dialog of MessageDialog under the name its error callers use. */
public class ErrorDialog extends MessageDialog {

    public ErrorDialog(MessageDialog.Callback callback) {
        super(callback);
    }
}
