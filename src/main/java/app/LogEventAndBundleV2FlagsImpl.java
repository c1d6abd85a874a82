package app;

public final class LogEventAndBundleV2FlagsImpl implements LogEventAndBundleV2Flags {
    private static final FlagValue<Boolean> logEventAndBundleV2Flag;

    @Override // app.LogEventAndBundleV2Flags
    public final boolean isEnabled() {
        return logEventAndBundleV2Flag.get().booleanValue();
    }

    static {
        logEventAndBundleV2Flag = new FlagBuilder(FlagSources.forPackage("com.google.android.gms.measurement"))
                .create("measurement.collection.log_event_and_bundle_v2", true);
    }
}
