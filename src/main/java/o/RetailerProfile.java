package o;

import app.RetailerAccount;

/**
 * The signed-in retailer's profile as the store profile form shows it and compares its fields
 * with: each getter gives "" (or false) while no retailer is signed in.
 */
public final class RetailerProfile {
    private RetailerProfile() {
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static RetailerAccount account() {
        RetailerAccount account = Session.getRetailer();
        return account != null ? account : new RetailerAccount();
    }

    /** The retailer's number in the cloud (its image folder is named after it). */
    public static String onRetainNonConfigurationInstance() {
        return String.valueOf(Session.getRetailerId());
    }

    /** The store's name. */
    public static String startActivityForResult() {
        return text(account().mName);
    }

    /** The store's business number, shown as the form's title. */
    public static String onRetainCustomNonConfigurationInstance() {
        return text(account().mNumber);
    }

    public static String onRequestPermissionsResult() {
        return text(account().mAddress);
    }

    public static String reportFullyDrawn() {
        return text(account().mPhone);
    }

    public static String setContentView() {
        return text(account().mMail);
    }

    public static String onSaveInstanceState() {
        return text(account().mAlternateName);
    }

    /** Whether the account keeps a copy of the device's settings. */
    public static boolean getMenuInflater() {
        return !AppUtils.isEmpty(account().mPreferencesCtrl);
    }

    public static String IconCompatParcelizer() {
        return text(account().mBanner);
    }

    /** The logo's file name in the retailer's image folder. */
    public static String onCreate() {
        return text(account().mLogo);
    }
}
