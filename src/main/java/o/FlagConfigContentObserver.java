/*
 * Content observer that invalidates a FlagConfigCache whenever the observed content changes.
 */
package o;

import android.database.ContentObserver;
import android.os.Handler;

final class FlagConfigContentObserver extends ContentObserver {
    private final FlagConfigCache cache;

    FlagConfigContentObserver(FlagConfigCache flagConfigCache, Handler handler) {
        super(null);
        this.cache = flagConfigCache;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        // Runs on every notification, whatever the selfChange flag.
        this.cache.invalidate();
    }
}
