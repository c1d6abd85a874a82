/*
 * Lets one thread block until another delivers a Bundle through onBundle. The reference's monitor
 * guards both the hand-off and the wake-up.
 */
package app;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleWaiter extends BundleReceiver {
    private final AtomicReference<Bundle> bundleRef = new AtomicReference<>();

    private boolean bundleReady;

    @Override
    public void onBundle(Bundle bundle) {
        synchronized (bundleRef) {
            try {
                bundleRef.set(bundle);
                bundleReady = true;
            } finally {
                bundleRef.notify();
            }
        }
    }

    public Bundle awaitBundle(long timeoutMs) {
        synchronized (bundleRef) {
            if (!bundleReady) {
                try {
                    // A timeout of 0 waits with no limit. On timeout this returns whatever was
                    // stored, which is null if nothing arrived.
                    bundleRef.wait(timeoutMs);
                } catch (InterruptedException exception) {
                    return null;
                }
            }
            return bundleRef.get();
        }
    }
}
