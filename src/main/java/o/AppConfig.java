package o;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The terminal's configuration as the Z document (ZDocData, ZDocWorker) reads it: the session's
 * retailer, cashier, site and terminal (Session), and the external pin pad of this terminal, kept
 * in the default SharedPreferences.
 */
public final class AppConfig {
    /** Kind of pin pad: 0 none, 16 Nayax, 1/4/64/128 an external EMV pin pad. */
    public static final String PREF_PIN_PAD_TYPE = "preferencePinPadType";
    /** The pin pad's address as "ip port [terminal]". */
    public static final String PREF_PIN_PAD_SETTINGS = "preferencePinPadSettings";
    /** The key of the SMS gateway that the cloud hands out ("getsmskey"). */
    public static final String PREF_SMS_KEY = "preferenceSmsKey";
    public static final String PREF_DOC_SYNC_KEY = "preferenceDocSyncKey";
    /** Whether invoices of type 6 count as sales in the Z document. */
    public static final String PREF_INCLUDE_TYPE_SIX = "preferenceZDocIncludeTypeSix";

    /** Settles an external EMV pin pad at ip:port after a Z document. */
    public interface PinPadSync {
        void write(Context context, String address, String port, String extra);
    }

    private static volatile PinPadSync pinPadSync;
    private static final AppConfig instance = new AppConfig();

    /** The shop's items' id prefix (setting preferenceShopIdPrefix): exports count the items whose shopID starts with it. */
    public String shopIdPrefix;

    private AppConfig() {
    }

    /** The retailer's part of the blob containers' names (mcr-ID-images...). */
    public static String getInstanceId() {
        return String.valueOf(Session.getRetailerId());
    }

    /** The image container of the signed-in retailer (o.ItemAdapter), 0 when none. */
    public static int getContainerId() {
        return Session.getRetailerId();
    }

    /** The configuration object, with the shop id prefix read from the settings now. */
    public static AppConfig getInstance() {
        instance.shopIdPrefix = Session.setting("preferenceShopIdPrefix");
        return instance;
    }

    public static int getRetailerId() {
        return Session.getRetailerId();
    }

    public static String getCashierId() {
        return Session.cashierId();
    }

    public static String getSiteNumber() {
        return Session.getSiteNumber();
    }

    /** The terminal's number (the POS number that sign-in hands to the session); 0 when unset. */
    public static int getTerminalNumber() {
        try {
            return Integer.parseInt(Session.getPosNumber().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int getPinPadType() {
        SharedPreferences prefs = Session.prefs();
        return prefs == null ? 0 : prefs.getInt(PREF_PIN_PAD_TYPE, 0);
    }

    public static String getPinPadSettings() {
        return Session.setting(PREF_PIN_PAD_SETTINGS);
    }

    /** The pin-pad link that settles the terminal, or null when none is set up. */
    public static PinPadSync getPinPadSync() {
        return pinPadSync;
    }

    public static void setPinPadSync(PinPadSync sync) {
        pinPadSync = sync;
    }

    public static Boolean includeTypeSix() {
        SharedPreferences prefs = Session.prefs();
        return prefs != null && prefs.getBoolean(PREF_INCLUDE_TYPE_SIX, false);
    }

    /** Keeps the SMS gateway's key that the cloud answered. */
    /** The key of the cloud's document sync (o.DocSyncKeyCallback), or null when there is none. */
    public static void setDocSyncKey(String key) {
        SharedPreferences prefs = Session.prefs();
        if (prefs != null) {
            prefs.edit().putString(PREF_DOC_SYNC_KEY, key).apply();
        }
    }

    public static void setSmsKey(String key) {
        SharedPreferences prefs = Session.prefs();
        if (prefs != null) {
            prefs.edit().putString(PREF_SMS_KEY, key).apply();
        }
    }

    /** The code of the app's build for an account (app.ReportScreen names its image storage by it). */
    public static int getAccountCode() {
        return AppInfo.versionCode();
    }

    /** The account's business id, or null before sign-in. */
    public static String getAccountId() {
        return Session.getBusinessId();
    }

    /** Whether prices carry no tax rate (a tax-exempt business). */
    public static boolean isRateDisabled() {
        return AppState.isTaxExempt();
    }
}
