/*
 * Fetches the app instance id from the host's bound measurement service and reports the outcome
 * through the host's result sender under the given key. When consent checking is on and analytics
 * storage is not granted, it clears the cached and persisted id instead of fetching. A denial, a
 * missing service or a remote failure each report null.
 */
package o;

import android.os.RemoteException;

import app.ParcelableRecord;

final class AppInstanceIdFetchRunnable implements Runnable {
    private final AppMeasurementHost host;
    private final ParcelableRecord clientConfig;
    private final ResultKey resultKey;

    AppInstanceIdFetchRunnable(final AppMeasurementHost host, final ParcelableRecord clientConfig, final ResultKey resultKey) {
        this.host = host;
        this.clientConfig = clientConfig;
        this.resultKey = resultKey;
    }

    @Override
    public final void run() {
        java.lang.String appInstanceId = null;
        try {
            if (ConsentFlags.isEnabled()
                    && host.getSettings().isFlagEnabled(ConsentType.SERVICE_APP_INSTANCE_ID_CONSENT_CHECK)
                    && !host.getPreferences().getConsentStatus().isAnalyticsStorageGranted()) {
                host.getLogger().getVerboseLogger()
                        .log("Analytics storage consent denied; will not get app instance id");
                // Both the in-memory cache and the stored preference are cleared, so neither keeps
                // a previously fetched id.
                host.getAppInstanceIdCache().store((java.lang.String) null);
                host.getPreferences()
                        .appInstanceId.set(null);
                return;
            }
            final MeasurementService service = host.service;
            if (service == null) {
                host.getLogger().getErrorLogger().log("Failed to get app instance id");
                return;
            }
            appInstanceId = service.getValue(clientConfig);
            // A null reply leaves the cached and stored values untouched, but the task still
            // counts as finished.
            if (appInstanceId != null) {
                host.getAppInstanceIdCache().store(appInstanceId);
                host.getPreferences().appInstanceId
                        .set(appInstanceId);
            }
            host.onTaskFinished();
        } catch (RemoteException ex) {
            host.getLogger().getErrorLogger().log("Failed to get app instance id", ex);
        } finally {
            // This runs on every path, including the early returns above, so the waiting caller
            // receives null whenever no id was obtained.
            host.getResultSender().sendString(resultKey, appInstanceId);
        }
    }
}
