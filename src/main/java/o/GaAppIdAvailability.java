/*
 * Reports whether the measurement flag measurement.ga.ga_app_id is on, read from the measurement
 * package's flags with false as default; isCompiled always returns true.
 */
package o;

public final class GaAppIdAvailability implements GaFlags {
    private static final FlagValue<Boolean> GA_APP_ID_ENABLED = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.ga.ga_app_id", false);

    @Override
    public final boolean isGaAppIdEnabled() {
        return GA_APP_ID_ENABLED.get().booleanValue();
    }
    @Override
    public final boolean isCompiled() {
        return true;
    }
}
