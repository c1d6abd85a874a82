/*
 * Reads a boolean flag on every call; the flag is created once at class load under a measurement
 * package URI and defaults to true.
 */
package o;

public final class InternalTerminal$FlagCheck implements InternalRemoteService$EnabledCheck {
    private static final FlagValue<Boolean> VALIDATE_PARAM_NAMES = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.sdk.collection.validate_param_names_alphabetical", true);

    @Override
    public final boolean isEnabled() {
        return VALIDATE_PARAM_NAMES.get().booleanValue();
    }
}
