package o;

/**
 * What the signed-in cashier may do (Session): action n (5 reports, 6 cash, 7 cheque, 8 other
 * payments) is denied to a signed-in cashier without permission n. With no cashier signed in,
 * nothing is denied.
 */
public final class Permissions {

    private Permissions() {
    }

    /** 1 when action n is denied, else 0. */
    public static int queryFlag(int n) {
        return Session.isLoggedIn() && !Session.hasPermission(n) ? 1 : 0;
    }

    public static boolean checkPermissionFlag(int n) {
        return queryFlag(n) == 0;
    }

    /** A view-only POS shows its data and takes no payment; no setting of the session asks for it yet. */
    public static boolean isViewOnlyMode() {
        return false;
    }

    /** The POS works without the cloud account. */
    public static boolean isOffline() {
        return !Session.isCloudEnabled();
    }

    /** The cashiers' permissions are in force: a cashier is signed in. */
    public static boolean isEnabled() {
        return Session.isLoggedIn();
    }

    /** Whether the signed-in cashier may do action n (anyone may when nobody is signed in). */
    public static Boolean isGranted(int n) {
        return Boolean.valueOf(checkPermissionFlag(n));
    }
}
