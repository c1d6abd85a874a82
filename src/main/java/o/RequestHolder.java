/*
 * Lazily creates one DejavooInvalidRequestException per holder and returns that same object on
 * every later call. Creation and reads both happen under the holder's lock.
 */
package o;

import android.content.Context;

public final class RequestHolder {
    public static RequestHolder INSTANCE = new RequestHolder();
    private DejavooInvalidRequestException cachedRequest = null;

    public final DejavooInvalidRequestException get(Context context) {
        DejavooInvalidRequestException instance;
        synchronized (this) {
            // Only the first call's context is used; once the object exists, later contexts are
            // ignored.
            if (this.cachedRequest == null) {
                // Prefer the application context so the cached object does not hold on to a short-lived one
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                this.cachedRequest = new DejavooInvalidRequestException(context);
            }
            instance = this.cachedRequest;
        }
        return instance;
    }

    /**
     * Static shortcut to the shared INSTANCE. INSTANCE is public and non-final, so assigning a new
     * holder starts a fresh cache.
     */
    public static DejavooInvalidRequestException obtain(Context context) {
        return INSTANCE.get(context);
    }
}
