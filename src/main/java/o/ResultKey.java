package o;

import android.os.Bundle;

/**
 * The caller's receiver of a measurement call's result: the event runnables (o.EventBundleRunnable,
 * o.AppInstanceIdFetchRunnable) hand it their result, or null on failure, through
 * AppMeasurementHost.getResultSender().
 */
public interface ResultKey {
    void onResult(Bundle result);
}
