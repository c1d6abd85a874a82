package o;

/**
 * What the signed-in cashier may do: bit n of deniedFlags set denies action n (5 reports, 6 cash,
 * 7 cheque, 8 other payments). With no cashier signed in nothing is denied; the cloud session sets
 * these fields.
 */
public final class Permissions {

    public static int deniedFlags;
    public static boolean viewOnly;
    /** The POS works without a cloud session. */
    public static boolean offline = true;

    private Permissions() {
    }

    /** 1 when action n is denied, else 0. */
    public static int queryFlag(int n) {
        return (deniedFlags >> n) & 1;
    }

    public static boolean checkPermissionFlag(int n) {
        return queryFlag(n) == 0;
    }

    public static boolean isViewOnlyMode() {
        return viewOnly;
    }

    public static boolean isOffline() {
        return offline;
    }
}
