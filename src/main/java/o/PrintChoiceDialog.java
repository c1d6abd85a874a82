package o;

/**
 * The message dialog of MessageDialog under the name its print-choice caller (ConsumerDocsFragment)
 * uses. Its answers 0 and 1 trade places: the caller's first button (OK, then Print) answers 1, which
 * it reads as go on (the print-or-send question, then printInfo(true), the print), and its second
 * (Cancel, then Send) answers 0 (stop, then the document mailed).
 */
public class PrintChoiceDialog extends MessageDialog {

    public PrintChoiceDialog(MessageDialog.Callback callback) {
        super(result -> callback.onResult(result == 0 ? 1 : result == 1 ? 0 : result));
    }
}
