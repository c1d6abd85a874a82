/*
 * Bundles register and unregister operations with a completion callback in final fields, plus a
 * builder whose fields are public and mutable.
 */
package o;

/**
 * Holds a register and an unregister operation together with a completion callback.
 */
public final class RegistrationMethods<A extends ClientApi.Client, L> {
    public final RegisterOperation<A, L> register;
    public final UnregisterOperation<A, L> unregister;
    public final Runnable onComplete;

    private RegistrationMethods(RegisterOperation<A, L> device, UnregisterOperation<A, L> result, Runnable runnable) {
        this.register = device;
        this.unregister = result;
        this.onComplete = runnable;
    }

    /**
     * The marker byte is ignored; it only separates this public signature from the private one it
     * delegates to.
     */
    public RegistrationMethods(RegisterOperation device, UnregisterOperation result, Runnable runnable, byte marker) {
        this(device, result, runnable);
    }

    public static final class Builder<A extends ClientApi.Client, L> {
        public DeviceSpec<A, TaskCompletionSource<Void>> register;
        public DeviceSpec<A, TaskCompletionSource<Boolean>> unregister;
        public Runnable onComplete;
        public boolean enabled;
        public ApiFeature[] configItems;
        public int statusCode;
        public com.google.android.gms.common.api.internal.ListenerHolder<L> registerSpec;

        /**
         * onComplete starts as a no-op rather than null, and enabled starts as true; the other
         * fields stay null or zero.
         */
        private Builder() {
            this.onComplete = Runnables.EMPTY;
            this.enabled = true;
        }

        /**
         * The marker is unused; this applies the private defaults.
         */
        public Builder(byte marker) {
            this();
        }
    }
}
