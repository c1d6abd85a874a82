/*
 * Receives a string key together with a Bundle of values to handle.
 */
package o;

import android.os.Bundle;

interface BundleCallback {
    void handle(String str, Bundle bundle);
}
