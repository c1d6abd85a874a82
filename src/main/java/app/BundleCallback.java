/*
 * Binder interface with two callbacks that each deliver one Bundle.
 */
package app;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void onReply(Bundle bundle);

    void onNotify(Bundle bundle);
}
