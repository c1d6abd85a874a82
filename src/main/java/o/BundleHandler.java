package o;

import android.os.Bundle;

/** Takes the bundles that o.BundleRunnable defers to it (the measurement frontend's default event parameters); the Play
 * services measurement module implements it. */
abstract class BundleHandler {
    abstract void applyBundle(Bundle bundle);

    static void applyBundle(BundleHandler handler, Bundle bundle) {
        handler.applyBundle(bundle);
    }
}
