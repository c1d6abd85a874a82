package app;

import android.content.Context;

import o.ContextHolder;

/**
 * The settings object that app.CodeEntryDialog reads: the confirmation code an entered code is checked
 * against, and the count it sets, kept in the app's preferences.
 */
public final class Prefs {
    private static final Prefs INSTANCE = new Prefs();

    public java.lang.String confirmationCode;

    private Prefs() {
    }

    public static Prefs getInstance() {
        return INSTANCE;
    }

    public void setBugsCount(int count) {
        Context context = ContextHolder.getContext();
        if (context != null) {
            o.Prefs.get(context).edit().putInt("bugsCount", count).apply();
        }
    }
}
