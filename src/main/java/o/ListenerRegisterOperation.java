package o;

import com.google.android.gms.common.api.internal.ListenerHolder;

/** The register operation that a RegistrationMethods.Builder makes: its calls, listener holder, features, and method key. */
public final class ListenerRegisterOperation<A extends ClientApi.Client, L> extends RegisterOperation<A, L> {
    final RegistrationMethods.Builder<A, L> builder;
    final ListenerHolder<L> holder;
    final ApiFeature[] features;
    final boolean autoResolveMissingFeatures;
    final int methodKey;

    public ListenerRegisterOperation(RegistrationMethods.Builder<A, L> builder, ListenerHolder<L> holder, ApiFeature[] features,
            boolean autoResolveMissingFeatures, int methodKey) {
        this.builder = builder;
        this.holder = holder;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }
}
