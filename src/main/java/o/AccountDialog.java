package o;

/** The message dialog of MessageDialog under the name its account callers use. */
public class AccountDialog extends MessageDialog {

    public interface ResultCallback extends MessageDialog.Callback {
    }

    public AccountDialog(MessageDialog.Callback callback) {
        super(callback);
    }
}
