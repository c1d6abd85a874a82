/*
 * Runs a PackStatusUpdateTask for the listener's feature with the given bundle. When the task
 * reports true, it queues handleReader for the given state on the listener's handler and refreshes
 * the owner.
 */
package o;

import android.os.Bundle;

final class PackStatusUpdateRunnable implements Runnable {

    private final AssetPackStatusListener scanner;
    private final Bundle bundle;
    private final AssetPackState reader;

    PackStatusUpdateRunnable(AssetPackStatusListener scanner, Bundle bundle, AssetPackState reader) {
        this.scanner = scanner;
        this.bundle = bundle;
        this.reader = reader;
    }

    @Override public final void run() {
        final AssetPackStatusListener scanner = this.scanner;
        final Bundle bundle = this.bundle;
        final  AssetPackState reader = this.reader;

        final PackSessionManager feature = scanner.feature;

        // The task's result is cast to Boolean and unboxed, so it must be a non-null Boolean.
        if ((Boolean) feature.runTask(new PackStatusUpdateTask(feature, bundle))) {
            scanner.handler.post(() -> scanner.handleReader(reader));
            // refresh is called directly while handleReader is only queued, so this code does not
            // order the two.
            scanner.owner.get().refresh();
        }
    }
}
