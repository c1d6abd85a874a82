package o;

import android.widget.EditText;

/** The bundle item form (o.ShopIdFocusListener checks its shop id field in mode 6). */
public class BundleFormFragment extends BaseFragment {

    /** The form's mode: 6 edits a bundle. */
    public int mode;

    /** The shop id field. */
    public EditText shopIdInput;

    /** Where the form reads the shops' items. */
    public ShopDataSource dataSource = new ShopDataSource(this);

    static String decodeString(boolean reverse, int offset, int length, char[] chars, int key) {
        return "";
    }
}
