package o;

/** The message dialog of MessageDialog under the name its callers use. */
public class Dialogs extends MessageDialog {

    public Dialogs(MessageDialog.Callback callback) {
        super(callback);
    }
}
