/*
 * Supplies a new SignatureData on each get by taking one value from each of four providers and
 * passing them to its constructor. Two of the providers yield Clock values and are told apart only
 * by position.
 */
package o;

import com.google.android.datatransport.runtime.time.Clock;

public final class SignatureDataFactory implements InstanceProvider<SignatureData> {
    private final InstanceProvider<Clock> atrProvider;
    private final InstanceProvider<Clock> secondAtrProvider;
    private final InstanceProvider<LogicalIdChecker> logicalIdProvider;
    private final InstanceProvider<SignatureDeviceProxy> proxyProvider;

    public SignatureDataFactory(InstanceProvider<Clock> atrProvider, InstanceProvider<Clock> secondAtrProvider,
                                InstanceProvider<LogicalIdChecker> logicalIdProvider, InstanceProvider<SignatureDeviceProxy> proxyProvider) {
        // The constructor only stores the providers; nothing is fetched until get, so each
        // SignatureData receives values produced at that moment.
        this.atrProvider = atrProvider;
        this.secondAtrProvider = secondAtrProvider;
        this.logicalIdProvider = logicalIdProvider;
        this.proxyProvider = proxyProvider;
    }

    @Override
    public final SignatureData get() {
        // Providers are queried in field order. The two Clock values must stay in this order
        // because they are passed positionally to the constructor.
        final Clock atrProvider = this.atrProvider.get();
        final Clock secondAtrProvider = this.secondAtrProvider.get();
        final LogicalIdChecker logicalId = this.logicalIdProvider.get();
        final SignatureDeviceProxy proxy = this.proxyProvider.get();
        // Every get queries all four providers afresh, so whether instances are shared between
        // results depends on those providers.
        return new SignatureData(atrProvider, secondAtrProvider, logicalId, proxy);
    }
}
