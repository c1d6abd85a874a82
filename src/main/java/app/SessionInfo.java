/*
 * A static-only holder: getName asks Session for the cashier's name on each call.
 */
package app;

import o.Session;

/** The signed-in cashier. */
public final class SessionInfo {
    private SessionInfo() {
    }

    public static java.lang.String getName() {
        return Session.getCashierName();
    }
}
