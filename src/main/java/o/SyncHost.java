package o;

import android.content.Context;

/**
 * A documents screen that asks the cloud job for a document sync (command 11) and hears its
 * result through DocSyncCallback: its title, its context, its loading state and its refresh.
 */
public abstract class SyncHost {
    public String currentTitle;

    public abstract Context getHostContext();

    public abstract void hideLoading();

    /** Loads the screen's documents again (DelayedSyncRunnable, once a sync has ended). */
    public abstract void refresh();

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeString(char[] encoded, int length) {
        return "";
    }
}
