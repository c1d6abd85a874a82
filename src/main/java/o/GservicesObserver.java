package o;

import android.database.ContentObserver;
import android.os.Handler;

/** Marks the cached Gservices settings stale when the provider's content changes. */
public final class GservicesObserver extends ContentObserver {
    public GservicesObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        GservicesSettings.invalidated.set(true);
    }
}
