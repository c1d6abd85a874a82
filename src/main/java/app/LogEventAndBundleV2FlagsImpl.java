/*
 * Exposes one boolean feature flag from the "com.google.android.gms.measurement" flag namespace,
 * whose default is true. The flag object is built once when the class loads, and isEnabled reads
 * its current value on every call.
 */
package app;

import o.FlagFactory;
import o.FlagUris;
import o.FlagValue;

public final class LogEventAndBundleV2FlagsImpl implements LogEventAndBundleV2Flags {
    private static final FlagValue<Boolean> logEventAndBundleV2Flag;

    @Override // app.LogEventAndBundleV2Flags
    public final boolean isEnabled() {
        return logEventAndBundleV2Flag.get().booleanValue();
    }

    static {
        logEventAndBundleV2Flag = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement"))
                .createFlag("measurement.collection.log_event_and_bundle_v2", true);
    }
}
