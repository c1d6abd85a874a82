package o;

/** The owner of a locked item line on the numbers keypad (o.NumberInputFragment.setListener). */
public interface DialogListener {
    /** The line may be changed: the keypad offers its action key. */
    boolean isValid();

    /** The action key of the locked line was pressed. */
    void onKeyAction();
}
