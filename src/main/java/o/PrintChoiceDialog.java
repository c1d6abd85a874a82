package o;

/** The message dialog of MessageDialog under the name its print-choice callers use. */
public class PrintChoiceDialog extends MessageDialog {

    public PrintChoiceDialog(MessageDialog.Callback callback) {
        super(callback);
    }
}
