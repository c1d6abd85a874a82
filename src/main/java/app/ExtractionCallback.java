/*
 * Callback contract for extraction: success, progress with two bundles, status updates.
 */
package app;

import android.os.Bundle;
import android.os.IInterface;

public interface ExtractionCallback extends IInterface {
    void onSuccess(Bundle bundle);

    void onProgress(Bundle bundle, Bundle bundle2);

    void onStatusUpdate(Bundle bundle);
}
