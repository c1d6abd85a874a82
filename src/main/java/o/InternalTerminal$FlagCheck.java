package o;

public final class InternalTerminal$FlagCheck implements InternalRemoteService$EnabledCheck {
    /**
     * The flag handle is made once per class load, and true is passed as its default.
     */
    private static final Flag<Boolean> VALIDATE_PARAM_NAMES = new FlagFactory(ContextProvider.forPackage("com.google.android.gms.measurement")).getBoolean("measurement.sdk.collection.validate_param_names_alphabetical", true);

    @Override
    public final boolean isEnabled() {
        // Unboxing means a null from get() would throw NullPointerException.
        return VALIDATE_PARAM_NAMES.get().booleanValue();
    }
}
