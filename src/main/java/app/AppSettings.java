package app;

import o.Session;

/** The settings the sales report reads, under the name it uses: they hand on to o.Session. */
public final class AppSettings {
    private AppSettings() {
    }

    public static int getRetailerId() {
        return Session.getRetailerId();
    }

    /** Whether the session shows the extended reports. */
    public static Boolean isAdvancedMode() {
        return Session.isExtendedMode();
    }
}
