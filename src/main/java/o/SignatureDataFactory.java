package o;

/**
 * Builds a new SignatureData on every get(), pulling one fresh value from each provider.
 */
public final class SignatureDataFactory implements Factories.Factory<SignatureData> {
    private final InstanceProvider<AtrSource> atrProvider;
    private final InstanceProvider<AtrSource> secondAtrProvider;
    private final InstanceProvider<LogicalIdChecker> logicalIdProvider;
    private final InstanceProvider<SignatureDeviceProxy> proxyProvider;

    public SignatureDataFactory(InstanceProvider<AtrSource> atrProvider, InstanceProvider<AtrSource> secondAtrProvider,
                                InstanceProvider<LogicalIdChecker> logicalIdProvider, InstanceProvider<SignatureDeviceProxy> proxyProvider) {
        this.atrProvider = atrProvider;
        this.secondAtrProvider = secondAtrProvider;
        this.logicalIdProvider = logicalIdProvider;
        this.proxyProvider = proxyProvider;
    }

    @Override
    public final SignatureData get() {
        // Providers are queried in field order. The two AtrSource values must stay in this order
        // because they are passed positionally to the constructor.
        final AtrSource atrProvider = this.atrProvider.get();
        final AtrSource secondAtrProvider = this.secondAtrProvider.get();
        final LogicalIdChecker logicalId = this.logicalIdProvider.get();
        final SignatureDeviceProxy proxy = this.proxyProvider.get();
        return new SignatureData(atrProvider, secondAtrProvider, logicalId, proxy);
    }
}
