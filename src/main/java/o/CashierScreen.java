package o;

import android.widget.EditText;
import android.widget.Toast;

/** The cashier search screen's views (o.CashierNotifyFragment): its search field and its messages. */
public class CashierScreen {
    public final CashierNotifyFragment fragment;
    public final Binding binding = new Binding();

    public CashierScreen(CashierNotifyFragment fragment, EditText searchInput) {
        this.fragment = fragment;
        binding.searchInput = searchInput;
    }

    public static final class Binding {
        public EditText searchInput;
    }

    /** A message of the cloud's answer. */
    public void showMessage(String message) {
        Toast.makeText(binding.searchInput.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeChars(char[] codes, int length) {
        return "";
    }
}
