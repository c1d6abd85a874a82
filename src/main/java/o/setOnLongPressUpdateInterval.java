package o;

/** The dialog-fragment base under the name some dialogs extend; it is BaseDialogFragment. */
public class setOnLongPressUpdateInterval extends BaseDialogFragment {

    public String a_(int id) {
        return getString(id);
    }
}
