package o;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a catalog load of the sale screen's item list by id (52 a code, 54 a text, 60 a department):
 * the screen makes the load (onCreateLoader), it runs off the main thread, and the screen gets its rows
 * (onLoadFinished) on the main thread.
 */
public final class RequestLauncher {
    public void launch(final int id, Bundle args, final DataLoaderManager.Callbacks callbacks) {
        final CatalogLoad load = callbacks.onCreateLoader(id, args);
        if (load == null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Cursor cursor = load.load();
            main.post(() -> callbacks.onLoadFinished(load, cursor));
        }, "catalog-load-" + id).start();
    }
}
