package o;

/** The session's retailer under the names the dashboards read it (o.Session). */
public final class SessionHelper {
    public static final SessionHelper INSTANCE = new SessionHelper();

    public static int getRetailerId() {
        return Session.getRetailerId();
    }

    public int retailerId() {
        return Session.getRetailerId();
    }
}
