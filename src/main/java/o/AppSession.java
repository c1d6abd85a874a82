package o;

/** The app state under the name some jobs use: hands on to Session. */
public final class AppSession {
    private static final AppSession INSTANCE = new AppSession();

    private AppSession() {
    }

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public static Integer getRetailerId() {
        return Integer.valueOf(Session.getRetailerId());
    }

    public static String getSiteNumber() {
        return Session.getSiteNumber();
    }

    /** Whether a retailer's site is signed in on this terminal. */
    public static boolean isActive() {
        return Session.isSiteActive();
    }

    public static boolean isType6CashIncluded() {
        return Session.checkState(6) != 0;
    }
}
