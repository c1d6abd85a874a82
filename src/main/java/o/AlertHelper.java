package o;

/** The message dialog of MessageDialog under the name its callers use. */
public class AlertHelper extends MessageDialog {

    public AlertHelper(MessageDialog.Callback callback) {
        super(callback);
    }
}
