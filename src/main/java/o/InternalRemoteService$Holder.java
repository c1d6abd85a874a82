/*
 * Keeps one static instance whose provider is built at class load around a DvPayAction and passed
 * through ProviderUtils.wrap. Four static boolean queries each call get() again and cast the
 * result to InternalRemoteServiceKt before forwarding.
 */
package o;

public final class InternalRemoteService$Holder implements Provider {
    private static InternalRemoteService$Holder INSTANCE = new InternalRemoteService$Holder();
    private final InstanceProvider<InternalRemoteServiceKt> provider;

    public static boolean isEnabled() {
        return ((InternalRemoteServiceKt) INSTANCE.get()).isEnabled();
    }

    public static boolean isOpen() {
        return ((InternalRemoteServiceKt) INSTANCE.get()).isOpen();
    }

    public static boolean isValid() {
        return ((InternalRemoteServiceKt) INSTANCE.get()).isValid();
    }

    public static boolean isActive() {
        return ((InternalRemoteServiceKt) INSTANCE.get()).isActive();
    }

    private InternalRemoteService$Holder(InstanceProvider<InternalRemoteServiceKt> provider) {
        this.provider = ProviderUtils.wrap(provider);
    }

    public InternalRemoteService$Holder() {
        this(ProviderUtils.of(new DvPayAction()));
    }

    @Override
    public final Object get() {
        // The cast only narrows the type inside the method; Provider still declares get() as
        // returning Object, so each static caller must cast again.
        return (InternalRemoteServiceKt) this.provider.get();
    }
}
