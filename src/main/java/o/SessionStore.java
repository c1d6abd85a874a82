package o;

import java.util.List;

/**
 * The app state under the name the receipt and the storage-key jobs use: hands on to Session, and
 * keeps the storage access token and its user that the key request answers with.
 */
public final class SessionStore {
    private static volatile String token;
    private static volatile String userId;

    private SessionStore() {
    }

    public static void setToken(String value) {
        token = value;
    }

    public static void setUserId(String value) {
        userId = value;
    }

    public static Integer getRetailerId() {
        return Integer.valueOf(Session.getRetailerId());
    }

    public static List<User> users() {
        return Session.getUsers();
    }

    public static boolean isMenuOpened() {
        return Session.flag("prefSessionMenuItemsOnly");
    }

    /** The free text printed at the foot of a receipt. */
    public static String footerNote() {
        return Session.setting("prefSessionFooterNote");
    }
}
