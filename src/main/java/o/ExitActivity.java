package o;

/**
 * The exit screen that ExitDialogListener answers: exitMode 1 closes at once, otherwise it first asks
 * whether the refund ticket is printed per item (ExitActivityCallback). close() keeps the answers and
 * ends the host activity when the exit goes ahead.
 */
public class ExitActivity extends BaseFragment {
    public Double exitMode = Double.valueOf(0.0D);
    public Boolean exit = Boolean.FALSE;
    public Boolean printPerItem = Boolean.FALSE;
    public Boolean keepOpen = Boolean.FALSE;

    public void close(Boolean exit, Boolean printPerItem, Boolean keepOpen) {
        this.exit = exit;
        this.printPerItem = printPerItem;
        this.keepOpen = keepOpen;
        if (Boolean.TRUE.equals(exit) && !Boolean.TRUE.equals(keepOpen) && getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The hidden-string helper of its listeners: it decodes nothing. */
    static java.lang.String decode(char[] data, int offset, char key, char[] state, char[] keys) {
        return "";
    }
}
