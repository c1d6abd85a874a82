/*
 * Keeps one process-wide factory holding an application context and hands out reader connections
 * bound to it.
 */
package o;

import android.content.Context;

/** Makes reader connections; one factory for the application (o.UartCommHolder). */
public final class ReaderFactory {
    private static ReaderFactory instance;
    private final Context context;

    private ReaderFactory(Context context) {
        this.context = context;
    }

    public static synchronized ReaderFactory getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is kept; its application context is preferred, with
            // the passed context as fallback when that is null.
            Context app = context.getApplicationContext();
            instance = new ReaderFactory(app != null ? app : context);
        }
        return instance;
    }

    public ReaderConnection createConnection() {
        return new ReaderConnection(context);
    }
}
