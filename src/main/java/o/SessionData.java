package o;

/** The app state under the name DocumentQueryTask uses: hands on to Session. */
public final class SessionData {
    private SessionData() {
    }

    public static Integer getRetailerId() {
        return Integer.valueOf(Session.getRetailerId());
    }
}
