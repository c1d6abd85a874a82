/*
 * Provider that builds a new ExtractorRoute on every get call from eight injected providers. Seven
 * are resolved on the spot, while the PackService provider is passed on unresolved, as a
 * ValueHolder.
 */
package app;

import java.util.Objects;

import o.InstanceProvider;
import o.PackSessionManager;
import o.ProviderLazyValue;
import o.ValueHolder;

public final class ComposedProvider implements InstanceProvider {
    private final InstanceProvider<PackSessionManager> feature;
    /**
     * Never called here. get hands it to ExtractorRoute as a ValueHolder instead.
     */
    private final InstanceProvider<PackService> finish;
    private final InstanceProvider<ExtractionInfo> proxyInfo;
    private final InstanceProvider<ExtractionParams> param;
    private final InstanceProvider<CompletionHandler> complete;
    private final InstanceProvider<StorageHandler> cardAt24;
    private final InstanceProvider<VerificationHandler> cardAt88;
    private final InstanceProvider<ExtractorConfig> config;

    /**
     * Only stores the providers. None is called until get runs.
     */
    public ComposedProvider(
            InstanceProvider<PackSessionManager> f,
            InstanceProvider<PackService> fs,
            InstanceProvider<ExtractionInfo> pi,
            InstanceProvider<ExtractionParams> p,
            InstanceProvider<CompletionHandler> c,
            InstanceProvider<StorageHandler> cd24,
            InstanceProvider<VerificationHandler> cd88,
            InstanceProvider<ExtractorConfig> cf) {
        feature = f;
        finish = fs;
        proxyInfo = pi;
        param = p;
        complete = c;
        cardAt24 = cd24;
        cardAt88 = cd88;
        config = cf;
    }

    @Override
    public final Object get() {
        // Resolved first. The remaining get calls run left to right in argument order, matching
        // the constructor's order.
        PackSessionManager featureValue = feature.get();
        // Reuse the provider if it is already lazy, otherwise wrap it.
        InstanceProvider<PackService> finishProvider = finish;
        ValueHolder finishLazy;
        if (finishProvider instanceof ValueHolder) {
            finishLazy = (ValueHolder) finishProvider;
        } else {
            // A null provider fails here with NullPointerException rather than inside the wrapper.
            Objects.requireNonNull(finishProvider);
            finishLazy = new ProviderLazyValue<>(finishProvider);
        }
        return new ExtractorRoute(featureValue,
                finishLazy,
                proxyInfo.get(),
                param.get(),
                complete.get(),
                cardAt24.get(),
                cardAt88.get(),
                config.get());
    }
}
