package o;

import android.os.RemoteException;

/**
 * A call of a Play services API (Play services' TaskApiCall): it runs against the API's client and completes
 * a task; it names the features it needs and whether missing ones are to be resolved for it.
 */
public abstract class SignatureOperationResult<A extends ClientApi.ApiOptions, ResultT> {
    private final ApiFeature[] features;
    private final boolean autoResolveMissingFeatures;

    protected SignatureOperationResult(ApiFeature[] features, boolean autoResolveMissingFeatures) {
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    }

    /** Runs the call against the client; the call completes the result. */
    public abstract void execute(A client, TaskCompletionSource<ResultT> result) throws RemoteException;

    /** The features the call needs, or null. */
    public final ApiFeature[] write() {
        return features;
    }

    public final boolean shouldAutoResolveMissingFeatures() {
        return autoResolveMissingFeatures;
    }

    /** A builder of a call run by a bound-service client (raw, as its callers chain it). */
    @SuppressWarnings("rawtypes")
    public static Builder IconCompatParcelizer() {
        return new Builder<>();
    }

    /** The body of a built call. */
    public interface Body<ResultT> {
        void run(DejavooTerminal$j client, TaskCompletionSource<ResultT> result) throws RemoteException;
    }

    public static final class Builder<ResultT> {
        private ApiFeature[] features;
        private boolean autoResolveMissingFeatures = true;
        private Body<ResultT> body;

        /** The features the call needs. */
        public Builder<ResultT> RemoteActionCompatParcelizer(ApiFeature... features) {
            this.features = features;
            return this;
        }

        /** Whether missing features are resolved for the call. */
        public Builder<ResultT> read(boolean autoResolveMissingFeatures) {
            this.autoResolveMissingFeatures = autoResolveMissingFeatures;
            return this;
        }

        /** What the call does. */
        public Builder<ResultT> IconCompatParcelizer(Body<ResultT> body) {
            this.body = body;
            return this;
        }

        public SignatureOperationResult<DejavooTerminal$j, ResultT> IconCompatParcelizer() {
            if (body == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            final Body<ResultT> call = body;
            return new SignatureOperationResult<DejavooTerminal$j, ResultT>(features, autoResolveMissingFeatures) {
                @Override
                public void execute(DejavooTerminal$j client, TaskCompletionSource<ResultT> result) throws RemoteException {
                    call.run(client, result);
                }
            };
        }
    }
}
