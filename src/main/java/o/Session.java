package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.RetailerAccount;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in retailer, site and cashier and their flags: the one home of the app state that the
 * screens, reports and jobs read (AppSession, AppState, SessionData, SessionStore and Settings hand
 * on to it).
 * - The retailer id is kept in the default SharedPreferences under "preferenceRetailerIndex", the
 *   key the device check (DeviceVerifyTask) compares and clears.
 * - The retailer and the site are the cloud models (RetailerAccount, SiteInfo) once sign-in has
 *   loaded them (load); the terminal's number comes with them.
 * - The cashiers are the cloud job's list (command 28 keeps the rows as JSON text under
 *   "prefCloudCashiers"); the signed-in cashier is set by signIn.
 * - The flags are settings of the default SharedPreferences (false until set); the site's and
 *   the retailer's preferences_ctrl/preferences_val snapshot is how the cloud hands them out.
 */
public final class Session {
    static final String PREF_RETAILER = "preferenceRetailerIndex";
    static final String PREF_CASHIERS = "prefCloudCashiers";
    static final String PREF_CASHIER = "prefSessionCashierId";

    private static volatile RetailerAccount retailer;
    private static volatile SiteInfo site;
    private static volatile String posNumber = "";
    private static volatile List<User> users = new ArrayList<User>();
    private static volatile boolean usersLoaded;

    private Session() {
    }

    /** Sign-in hands the loaded cloud models and the terminal's number in here. */
    public static void load(int retailerId, RetailerAccount account, SiteInfo siteInfo, String terminal) {
        retailer = account;
        site = siteInfo;
        posNumber = terminal == null ? "" : terminal;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(PREF_RETAILER, retailerId).apply();
        }
    }

    /** The account is stopped (its check failed): no retailer, site or terminal stays loaded. */
    public static void signOut() {
        retailer = null;
        site = null;
        posNumber = "";
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(PREF_RETAILER).apply();
        }
    }

    /** The signed-in retailer's cloud account (null before sign-in). */
    public static RetailerAccount getRetailer() {
        return retailer;
    }

    /** The site (branch) this terminal belongs to (null before sign-in). */
    public static SiteInfo getSite() {
        return site;
    }

    /** The cashier who signed in on this terminal (null signs out). */
    public static void signIn(String cashierId) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(PREF_CASHIER, cashierId).apply();
        }
    }

    static SharedPreferences prefs() {
        Context context = ContextHolder.getContext();
        return context == null ? null : PreferenceManager.getDefaultSharedPreferences(context);
    }

    static String setting(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : text(prefs.getString(key, ""));
    }

    static boolean flag(String key) {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(key, false);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    // ---- the retailer

    public static int getRetailerId() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getInt(PREF_RETAILER, 0);
    }

    public static int retailerId() {
        return getRetailerId();
    }

    public static String getBusinessName() {
        RetailerAccount account = retailer;
        return account == null ? "" : text(account.mName);
    }

    public static String getBusinessId() {
        RetailerAccount account = retailer;
        return account == null ? "" : text(account.mNumber);
    }

    public static String getBranchName() {
        RetailerAccount account = retailer;
        return account == null ? "" : text(account.mAlternateName);
    }

    /** Whether the cloud account is set up: a retailer is known. */
    public static boolean isCloudEnabled() {
        return getRetailerId() > 0;
    }

    public static boolean isSyncEnabled() {
        return isCloudEnabled();
    }

    // ---- the site and the terminal

    public static boolean isSiteActive() {
        return site != null;
    }

    public static String getSiteNumber() {
        SiteInfo info = site;
        return info == null ? "" : String.valueOf(info.mSiteID);
    }

    /** A site is named by its address (AddSiteFragment's name field is sent as site_address). */
    public static String getSiteName() {
        SiteInfo info = site;
        return info == null ? "" : text(info.mAddress);
    }

    public static String getGroupName() {
        SiteInfo info = site;
        return info == null || info.mGroupCode == 0 ? "" : String.valueOf(info.mGroupCode);
    }

    public static String getDefaultConsumerCode() {
        SiteInfo info = site;
        return info == null ? "" : text(info.mDefaultConsumerCode);
    }

    public static String getPosNumber() {
        return posNumber;
    }

    public static String getTerminalName() {
        return posNumber;
    }

    // ---- the cashiers

    /** Reads the cashier list the cloud job fetched last. */
    public static void loadUsers() {
        List<User> list = new ArrayList<User>();
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString(PREF_CASHIERS, null);
        if (json != null) {
            try {
                JSONArray rows = new JSONArray(json);
                for (int i = 0; i < rows.length(); i++) {
                    list.add(User.fromJson(rows.getJSONObject(i)));
                }
            } catch (Exception e) {
                AppUtils.logError(true, "session", "loadUsers " + e.getMessage());
            }
        }
        users = list;
        usersLoaded = true;
    }

    public static List<User> getUsers() {
        if (!usersLoaded) {
            loadUsers();
        }
        return users;
    }

    public static List<User> getCashiers() {
        return getUsers();
    }

    public static String cashierId() {
        return setting(PREF_CASHIER);
    }

    public static boolean isLoggedIn() {
        return cashierId().length() > 0;
    }

    static User currentUser() {
        String id = cashierId();
        for (User user : getUsers()) {
            if (id.equals(user.mId)) {
                return user;
            }
        }
        return null;
    }

    public static String getCashierName() {
        User user = currentUser();
        return user == null ? "" : text(user.mUser);
    }

    public static String cashierName() {
        return getCashierName();
    }

    /** Bit n of the signed-in cashier's permissions (UserManagementFragment's switches). */
    public static Boolean hasPermission(int n) {
        User user = currentUser();
        if (user == null) {
            return Boolean.FALSE;
        }
        try {
            return Boolean.valueOf((Integer.parseInt(user.mPermissions) & (1 << n)) != 0);
        } catch (NumberFormatException e) {
            return Boolean.FALSE;
        }
    }

    /** The signed-in cashier's highest discount in percent; -1 when no limit is known. */
    public static double maxDiscount() {
        User user = currentUser();
        return user == null || user.mMaxDiscount == null ? -1.0 : user.mMaxDiscount.doubleValue();
    }

    public static boolean hasFullAccess() {
        return flag("prefSessionFullAccess");
    }

    public static boolean hasExtendedAccess() {
        return flag("prefSessionExtendedAccess");
    }

    // ---- the flags

    public static boolean isVatExempt() {
        return flag("prefSessionVatExempt");
    }

    public static boolean isTaxIncludedInPrice() {
        return flag("prefSessionTaxIncluded");
    }

    public static Boolean isComaxClient() {
        return Boolean.valueOf(flag("prefSessionComaxClient"));
    }

    public static Boolean isExtendedMode() {
        return Boolean.valueOf(flag("prefSessionExtendedMode"));
    }

    public static boolean isDeliveryConformationMode() {
        return flag("prefSessionDeliveryConfirmation");
    }

    public static boolean showsInvoiceTypes() {
        return flag("prefSessionShowInvoiceTypes");
    }

    public static boolean showDocumentTypes() {
        return showsInvoiceTypes();
    }

    public static boolean isAvailable() {
        return showsInvoiceTypes();
    }

    public static boolean isShippingEnabled() {
        return flag("prefSessionShipping");
    }

    public static Boolean useInAppMail() {
        return Boolean.valueOf(flag("prefSessionInAppMail"));
    }

    public static boolean useCustomerDb() {
        return flag("prefSessionCustomerDb");
    }

    public static boolean isCutDisabled() {
        return flag("prefSessionNoCut");
    }

    /** Whether the cloud is set up on this POS: the digital document needs it (o.ButtonClickHandler; its refusal says so). */
    public static boolean isLocked() {
        return isCloudEnabled();
    }

    /** State n of the terminal: 1 when its setting is on, else 0. */
    public static int checkState(int n) {
        return flag("prefSessionState" + n) ? 1 : 0;
    }

    /** The ERP link's fields, as one text (InvoicePushService splits it). */
    public static String currentSession() {
        return setting("prefSessionErpLink");
    }

    // ---- the feature switches that callers of the static FeatureFlags shape read

    public static boolean isEnabled() {
        return flag("prefSessionFeature");
    }

    public static boolean isRestricted() {
        return flag("prefSessionFeatureRestricted");
    }

    public static boolean isOverridden() {
        return flag("prefSessionFeatureOverridden");
    }

    public static boolean isActionEnabled() {
        return flag("prefSessionImageAction");
    }

    public static boolean isActionRestricted() {
        return flag("prefSessionImageActionRestricted");
    }
}
