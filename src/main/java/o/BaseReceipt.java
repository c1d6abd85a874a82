package o;

import android.content.Context;

/** The base of the receipt screens: the host context, the end of a print run and the hidden-string pass-through. */
public abstract class BaseReceipt extends BaseActivity {

    public Context requireHostContext() {
        return getHostContext();
    }

    /** Ends the print run. */
    void finishPrinting() {
        SettingsStore.save(Boolean.FALSE);
    }

    public final int superHashCode() {
        return super.hashCode();
    }

    /** Hidden-string helper: the encoded text is not in the source; what is given comes back. */
    static String decode(byte length, char[] chars, int key) {
        return new String(chars);
    }
}
