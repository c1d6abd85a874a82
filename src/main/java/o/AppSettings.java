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

    /** Whether the consumer (club) features are on for this terminal. */
    public static boolean isConsumerEnabled() {
        return Session.flag("preferenceConsumerEnabled");
    }

    /** Whether a code search that finds nothing also looks for the code inside other codes (o.RestoreTask). */
    public static boolean isExtendedSearchEnabled() {
        return Session.flag("preferenceExtendedSearch");
    }

    /** Whether an extended search that finds nothing opens the screen's search action (o.RestoreTask). */
    public static boolean isSearchActionEnabled() {
        return Session.flag("preferenceSearchAction");
    }

    /** Whether the grid's tag 300 opens the consumer quick-load dialog. */
    public static boolean isQuickLoadEnabled() {
        return Session.flag("preferenceConsumerQuickLoad");
    }

    public static String getDefaultCurrency() {
        SharedPreferences prefs = Session.prefs();
        return prefs == null ? "1" : prefs.getString(PREF_DEFAULT_CURRENCY, "1");
    }

    public static String getGatewayHost() {
        SharedPreferences prefs = Session.prefs();
        return prefs == null ? RALVOLIA_HOST : prefs.getString(PREF_RALVOLIA_HOST, RALVOLIA_HOST);
    }
    // ---- what the invoice post (o.PostInvoiceTask) reads ----

    public static int getRetailersId() {
        return Session.getRetailerId();
    }

    public static String getCashierId() {
        return Session.cashierId();
    }

    public static String getSiteNumber() {
        return Session.getSiteNumber();
    }

    public static String getDefaultConsumerCode() {
        return Session.getDefaultConsumerCode();
    }

    /** Each posted sale is printed (invoices and refunds; receipts): the first commit's key (o.PreferenceList). */
    public static boolean isAutoPrint() {
        return flag("prefAutoPrintInvoice");
    }

    /** Only the document's header is stored, without its item rows. */
    public static boolean skipInvoiceRows() {
        return flag("prefSkipInvoiceRows");
    }

    /** A part payment moves stock, or counts as income, in proportion to what is paid. */
    public static boolean isProportionalStock() {
        return flag("prefProportionalStock");
    }

    public static boolean isProportionalIncome() {
        return flag("prefProportionalIncome");
    }

    /** Each posted document is sent on (export). */
    public static boolean isExportEnabled() {
        return flag("prefAutoExport");
    }

    /** The cloud gets each posted sale at once. */
    public static boolean isAutoRefresh() {
        return flag("prefAutoRefresh");
    }

    /** Kiosk mode: a tap on an order line shows the item (its picture) rather than its numbers. */
    public static Boolean isKioskMode() {
        return flag("prefKioskMode");
    }

    /** A long press on an order line edits its numbers rather than its note. */
    public static Boolean isDirectEdit() {
        return flag("prefDirectEdit");
    }

    /** This terminal only views sales: the invoice's pay button stays hidden. */
    public static boolean isReadOnly() {
        return flag("prefReadOnly");
    }

    /** Sales are locked on this terminal: the invoice's pay button stays hidden. */
    public static boolean isLocked() {
        return flag("prefLocked");
    }

    /** A paid invoice is printed even when auto print is off. */
    public static boolean isPrintForced() {
        return flag("prefForcePrint");
    }

    private static boolean flag(String key) {
        SharedPreferences prefs = Session.prefs();
        return prefs != null && prefs.getBoolean(key, false);
    }
}
