package o;

import com.google.android.gms.common.api.internal.ListenerHolder;

/** The unregister operation that a RegistrationMethods.Builder makes: its call and the key of the listener. */
public final class ListenerUnregisterOperation<A extends ClientApi.Client, L> extends UnregisterOperation<A, L> {
    final RegistrationMethods.Builder<A, L> builder;
    final ListenerHolder.ListenerKey<L> key;

    public ListenerUnregisterOperation(RegistrationMethods.Builder<A, L> builder, ListenerHolder.ListenerKey<L> key) {
        this.builder = builder;
        this.key = key;
    }
}
