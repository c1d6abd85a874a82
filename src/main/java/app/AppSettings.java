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

    /** Whether a document screen waits for its page before it prints (setting prefWaitForPageLoad). */
    public static boolean shouldWaitForPageLoad() {
        android.content.Context context = o.ContextHolder.getContext();
        return context != null && android.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefWaitForPageLoad", false);
    }
}
