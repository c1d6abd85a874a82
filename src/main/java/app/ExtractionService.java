/*
 * Binder interface registering, with a bundle, and unregistering extraction callbacks.
 */
package app;

import android.os.Bundle;
import android.os.IInterface;

public interface ExtractionService extends IInterface {
    void register(Bundle bundle, ExtractionCallback callback);

    void unregister(ExtractionCallback callback);
}
