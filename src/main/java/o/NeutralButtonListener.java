package o;

/** The dialog's neutral button: its value goes to the callback. */
final class NeutralButtonListener extends PositiveButtonListener {

    NeutralButtonListener(ShowDialogTask task, int value) {
        super(task, value);
    }
}
