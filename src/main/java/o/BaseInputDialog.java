package o;

/** The listener of a line's edit dialog (o.setClipToOutline, o.registerComponentCallbacks). */
public final class BaseInputDialog {
    private BaseInputDialog() {
    }

    /** Told when the dialog goes away, whatever was entered; the numbers entered come as on a keypad dialog. */
    public interface Listener extends BaseDialog.NumbersInputListener {
        void onDialogClosed();

        @Override
        default void onNumbersInput(int code, java.lang.String numberType, java.lang.String value, java.lang.String comment) {
        }
    }
}
