/*
 * Exposes one boolean feature flag. Its value object is built once at class load under a fixed
 * package namespace, with default false.
 */
package o;

public final class InternalEventParamsLimitFlag implements FeatureFlag {
    private static final FlagValue<Boolean> measurementValidation;

    @Override
    public final boolean isEnabled() {
        return measurementValidation.get().booleanValue();
    }

    static {
        measurementValidation = (new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement"))).createFlag("measurement.validation.internal_limits_internal_event_params", false);
    }
}
