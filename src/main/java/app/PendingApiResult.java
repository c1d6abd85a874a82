/*
 * Abstract base typed by a Google Play services Result; it declares only a callback interface that
 * receives a Status.
 */
package app;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class PendingApiResult<R extends Result> {

    public interface StatusCallback {
        void onResult(Status status);
    }

}
