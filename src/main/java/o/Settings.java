package o;

/**
 * The app state under the name the sale and report screens use (not android.provider.Settings):
 * hands on to Session.
 */
public final class Settings {
    private Settings() {
    }

    public static int getRetailerId() {
        return Session.getRetailerId();
    }

    public static int retailerId() {
        return Session.getRetailerId();
    }

    public static int activeRetailerId() {
        return Session.getRetailerId();
    }

    /** The signed-in cashier's highest discount in percent; -1 when no limit is known. */
    public static double limit() {
        return Session.maxDiscount();
    }

    public static boolean hasMode(int n) {
        return Session.hasPermission(n).booleanValue();
    }

    public static boolean isOnline() {
        return Session.isCloudEnabled();
    }

    public static boolean isFirst() {
        return Session.flag("prefSessionRefundFirst");
    }

    public static boolean isAllowed() {
        return Session.flag("prefSessionRefundAllowed");
    }

    public static boolean canChangePrice() {
        return Session.flag("prefSessionPriceCheck");
    }

    public static boolean isDiscountEnabled() {
        return Session.flag("prefSessionDiscount");
    }

    public static boolean isSurchargeEnabled() {
        return Session.flag("prefSessionSurcharge");
    }

    public static boolean isEnabled() {
        return Session.flag("prefSessionSummary");
    }

    public static Boolean isCompact() {
        return Boolean.valueOf(Session.flag("prefSessionCompact"));
    }

    public static Boolean isVerbose() {
        return Boolean.valueOf(Session.flag("prefSessionVerbose"));
    }

    /** The item code the category rules (type 8) match against. */
    public static String itemCode() {
        return Session.setting("prefSessionItemCode");
    }
}
