package o;

/** The keypads of the numbers dialog. */
public final class KeypadView {

    private KeypadView() {
    }

    /** How the keys are laid out. */
    public enum KeypadLayout {
        ROW
    }
}
