package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The payment settings the card workers read from the app's default preferences: the card
 * supplier's credentials ("user password terminal", separated by spaces), the shop number, and the
 * addresses of the payment hosts (each defaults to the real host; a setting points it elsewhere,
 * such as at a stand-in on this machine).
 */
public final class SessionPrefs {
    public static final String KEY_CREDIT_CARD_SUPPLIER = "creditCardSupplier";
    public static final String KEY_SHOP_NUMBER = "shopNumber";
    public static final String KEY_ZCREDIT_HOST = "prefZCreditHost";
    public static final String KEY_CREDIX_HOST = "prefCredixHost";
    public static final String KEY_ETISALAT_HOST = "prefEtisalatHost";
    public static final String KEY_AGAMENTO_URL = "prefAgamentoUrl";

    private SessionPrefs() {
    }

    private static String get(String key, String fallback) {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return fallback;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String value = prefs.getString(key, fallback);
        return value == null ? fallback : value;
    }

    public static String creditCardSupplier() {
        return get(KEY_CREDIT_CARD_SUPPLIER, "");
    }

    public static String getShopNumber() {
        return get(KEY_SHOP_NUMBER, "");
    }

    public static String zcreditHost() {
        return get(KEY_ZCREDIT_HOST, "pci.zcredit.co.il");
    }

    public static String credixHost() {
        return get(KEY_CREDIX_HOST, "");
    }

    public static String etisalatHost() {
        return get(KEY_ETISALAT_HOST, "");
    }

    public static String agamentoUrl() {
        return get(KEY_AGAMENTO_URL, "http://127.0.0.1:8080/SPICy");
    }
}
