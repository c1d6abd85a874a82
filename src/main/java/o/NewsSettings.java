/*
 * Reads the news preferences through Session.prefs(); when that is null, every flag reads false
 * and a refresh counts as needed.
 */
package o;

import android.content.SharedPreferences;

/** The news settings of this terminal (default SharedPreferences) and when the news was last fetched. */
public final class NewsSettings {
    public static final String PREF_NEWS = "prefNews";
    public static final String PREF_NEWS_NOTIFICATION = "prefNewsNotification";
    public static final String PREF_NEWS_SERVICE = "prefNewsServiceStarted";
    public static final String PREF_NEWS_REFRESHED = "prefNewsRefreshed";
    /** The news is fetched again after a day. */
    static final long REFRESH_INTERVAL = 24L * 60 * 60 * 1000;

    private NewsSettings() {
    }

    public static boolean isNewsEnabled() {
        SharedPreferences prefs = Session.prefs();
        return prefs != null && prefs.getBoolean(PREF_NEWS, false);
    }

    public static boolean isNewsServiceStarted() {
        SharedPreferences prefs = Session.prefs();
        return prefs != null && prefs.getBoolean(PREF_NEWS_SERVICE, false);
    }

    /**
     * The test is strictly greater: a stored time of 0, when never fetched, asks at once, while
     * exactly 86,400,000 ms after the last fetch does not yet.
     */
    public static boolean isRefreshNeeded() {
        SharedPreferences prefs = Session.prefs();
        return prefs == null || System.currentTimeMillis() - prefs.getLong(PREF_NEWS_REFRESHED, 0L) > REFRESH_INTERVAL;
    }

    public static boolean isNotificationEnabled() {
        SharedPreferences prefs = Session.prefs();
        // Unlike the other flags, notifications default to on when the key is unset.
        return prefs != null && prefs.getBoolean(PREF_NEWS_NOTIFICATION, true);
    }
}
