package app;

import android.os.Bundle;

import common.StatusRecord;

/**
 * The measurement SDK's frontend as its tasks (app.BundleRunnable, ErrorLogListener, the Resolver*Tasks, TintStatusTask)
 * call it: it logs events, keeps the default event parameters, the collection setting and the consent status, and reads
 * the per-app settings of its app. The Play services measurement module implements it (no implementation here).
 */
public abstract class MeasurementFrontend {
    abstract Config config();

    abstract AppInfo appInfo();

    abstract void logEvent(String origin, String name, Bundle params);

    abstract void logEventForApp(String origin, String name, Bundle params, String appId);

    abstract void setDefaultEventParameters(Bundle params);

    abstract void setMeasurementEnabled(Boolean enabled, boolean persist);

    abstract void storeStatus(StatusRecord status);

    abstract void applyStatus(StatusRecord status, int id, long time, boolean first, boolean second);

    static void processBundle(MeasurementFrontend frontend, Bundle params) {
        frontend.setDefaultEventParameters(params);
    }

    static void applySetting(MeasurementFrontend frontend, Boolean enabled, boolean persist) {
        frontend.setMeasurementEnabled(enabled, persist);
    }

    /** The per-app values of the measurement's flags (app.ConfigFlags). */
    interface Config {
        String lookupValue(String appId, String flag);

        long resolveValue(String appId, String flag);

        int fetchValue(String appId, String flag);
    }

    /** The app whose events the frontend logs. */
    interface AppInfo {
        String id();
    }
}
