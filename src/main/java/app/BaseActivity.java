package app;

import o.ScreenHostActivity;

/** The base of app's screens (app.InvoiceActivity): the host its dialogs go on, and the helpers it calls. */
public class BaseActivity extends ScreenHostActivity {

    /** The activity its dialogs go on, or null once it can show none. */
    public ScreenHostActivity getHost() {
        return canShowDialog() ? this : null;
    }

    public int superHashCode() {
        return super.hashCode();
    }

    /** Rethrows a checked throwable unchecked. */
    static RuntimeException sneakyThrow(Throwable thrown) {
        return BaseActivity.<RuntimeException>sneakyThrow0(thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow0(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static String decodeString(char[] chars, int length) {
        return "";
    }
}
