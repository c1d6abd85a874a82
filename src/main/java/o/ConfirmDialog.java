package o;

/** The message dialog of MessageDialog under the name its confirmation callers use. */
public class ConfirmDialog extends MessageDialog {

    public interface Listener extends MessageDialog.Callback {
    }

    public ConfirmDialog(Listener listener) {
        super(listener);
    }
}
