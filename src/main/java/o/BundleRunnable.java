/*
 * Defers a call to BundleHandler.applyBundle with the handler and Bundle captured at construction,
 * for whatever executor runs it.
 */
package o;

import android.os.Bundle;

final class BundleRunnable implements Runnable {
    private final Bundle bundle;
    private final BundleHandler tint;

    BundleRunnable(BundleHandler tintTree, Bundle bundle) {
        this.tint = tintTree;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        BundleHandler.applyBundle(this.tint, this.bundle);
    }
}
