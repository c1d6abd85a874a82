/*
 * Receives analytics events as result bundles and hands each named event, with its parameters, to
 * one of two receivers chosen by the parameters' origin value.
 */
package o;

import android.os.Bundle;

final class AnalyticsEventRouter implements AnalyticsConnector.AnalyticsConnectorListener {
    AnalyticsEventReceiver defaultCallback;
    AnalyticsEventReceiver clxCallback;

    @Override
    public final void RemoteActionCompatParcelizer(int resultCode, Bundle resultData) {
        CrashReportsLog._access$001();
        java.lang.String eventName = resultData.getString("name");
        if (eventName != null) {
            Bundle eventParams = resultData.getBundle("params");
            // A missing params bundle becomes an empty one, so the origin lookup cannot fail and
            // receivers never get null.
            if (eventParams == null) {
                eventParams = new Bundle();
            }
            // events whose origin ("_o") is "clx" go to their own callback
            AnalyticsEventReceiver callback = "clx".equals(eventParams.getString("_o")) ? clxCallback : defaultCallback;
            // Either receiver may be unset, in which case the event is dropped.
            if (callback != null) {
                callback.read(eventName, eventParams);
            }
        }
    }
}
