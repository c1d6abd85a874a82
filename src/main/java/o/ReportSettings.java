package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The document page settings (o.ReportGenerator): layout, signer, footer and page limits. */
public final class ReportSettings {
    private ReportSettings() {
    }

    private static SharedPreferences prefs() {
        Context context = ContextHolder.getContext();
        return context == null ? null : PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static boolean flag(String key) {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(key, false);
    }

    /** Whether the page is laid out as a table (A4) rather than as a receipt strip. */
    public static boolean isTabularLayout() {
        return flag("prefTabularDocument");
    }

    /** The signer when the document names none: the signed-in cashier. */
    public static String getDefaultSignerName() {
        return Session.getCashierName();
    }

    /** The signer's title under the signature: the business's name. */
    public static String getSignerTitle() {
        return Session.getBusinessName();
    }

    public static String getFooterText() {
        Context context = ContextHolder.getContext();
        return context == null ? "" : AppUtils.getFooterText(context);
    }

    /** Whether a receipt's page count is limited (then isMultiPageAllowed says if it may take more than one). */
    public static boolean isPageLimitEnabled() {
        return flag("prefLimitReceiptPages");
    }

    public static boolean isMultiPageAllowed() {
        return flag("prefMultiPageReceipt");
    }
}
