/*
 * Binder interface whose request and send calls each take a string, a Bundle and a BundleCallback.
 */
package app;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleService extends IInterface {
    void request(String str, Bundle bundle, BundleCallback callback);

    void send(String str, Bundle bundle, BundleCallback callback);
}
