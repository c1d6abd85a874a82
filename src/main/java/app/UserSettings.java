package app;

/** The signed-in user's settings that receipts print: the cashier's name. */
public final class UserSettings {
    private UserSettings() {
    }

    public static java.lang.String getUserName() {
        return o.Session.getCashierName();
    }
}
