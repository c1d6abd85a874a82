/*
 * Shared stateless factory that passes each create call's container straight to
 * ServiceRegistrar.createInstance, so one instance can serve every caller.
 */
package o;

final class CertificateAdapter implements InstanceFactory {
    private static final CertificateAdapter INSTANCE = new CertificateAdapter();

    private CertificateAdapter() {
    }

    public static InstanceFactory getInstance() {
        return INSTANCE;
    }

    @Override // o.InstanceFactory
    public final Object create(DependencyContainer container) {
        return ServiceRegistrar.createInstance(container);
    }
}
