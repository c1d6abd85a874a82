package o;

import android.content.SharedPreferences;

import app.RetailerAccount;

/**
 * The app's settings as the screens and jobs read them: the signed-in account's values (Session)
 * and the settings of this terminal (the default SharedPreferences).
 */
public final class AppSettings {
    /** Host (and port) of the Ralvolia card gateway; a stand-in is reached by pointing it elsewhere. */
    public static final String PREF_RALVOLIA_HOST = "prefRalvoliaHost";
    public static final String RALVOLIA_HOST = "gateway20.ralvolia.biz";
    /** The shop number sent with a card request when the supplier entry has none. */
    public static final String PREF_DEFAULT_CURRENCY = "preferenceDefaultCurrency";

    private AppSettings() {
    }

    /**
     * The card supplier's entry (user, password, terminal and optionally shop, in one text) of the
     * site, else of the retailer; null when neither has one.
     */
    public static String getSupplierCredentials() {
        SiteInfo site = Session.getSite();
        if (site != null && !AppUtils.isEmpty(site.mCreditCardUserInfo)) {
            return site.mCreditCardUserInfo;
        }
        RetailerAccount account = Session.getRetailer();
        if (account != null && !AppUtils.isEmpty(account.mCreditCardUserInfo)) {
            return account.mCreditCardUserInfo;
        }
        return null;
    }

    public static String getDefaultCurrency() {
        SharedPreferences prefs = Session.prefs();
        return prefs == null ? "1" : prefs.getString(PREF_DEFAULT_CURRENCY, "1");
    }

    public static String getGatewayHost() {
        SharedPreferences prefs = Session.prefs();
        return prefs == null ? RALVOLIA_HOST : prefs.getString(PREF_RALVOLIA_HOST, RALVOLIA_HOST);
    }
}
