package o;

/** A component made from the container of its dependencies (o.CertificateAdapter builds it). */
public final class ServiceRegistrar {
    public final DependencyContainer container;

    private ServiceRegistrar(DependencyContainer container) {
        this.container = container;
    }

    public static ServiceRegistrar createInstance(DependencyContainer container) {
        return new ServiceRegistrar(container);
    }
}
