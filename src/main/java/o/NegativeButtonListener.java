package o;

/** The dialog's negative button: its value goes to the callback. */
final class NegativeButtonListener extends PositiveButtonListener {

    NegativeButtonListener(ShowDialogTask task, int value) {
        super(task, value);
    }
}
