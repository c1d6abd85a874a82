package o;

/** The consumers screen that o.OpenQuickConsumersDialogTask opens the quick-load dialog for. */
public class ConsumersFragment extends BaseFragment {

    /** The quick-load dialog is being opened. */
    public boolean openingDialog;

    /** The quick-load dialog is open. */
    public boolean dialogOpen;

    static String decodeString(char[] chars, int length) {
        return "";
    }
}
