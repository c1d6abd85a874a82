package app;

import java.util.Objects;

/**
 * Builds a new Route on each get; every provider is called at once except finish, which is passed
 * on unresolved.
 */
public final class ComposedProvider implements Provider {
    private final Provider<Feature> feature;
    private final Provider<Finish> finish;
    private final Provider<ProxyInfo> proxyInfo;
    private final Provider<Param> param;
    private final Provider<Complete> complete;
    private final Provider<CardAt24> cardAt24;
    private final Provider<CardAt88> cardAt88;
    private final Provider<Config> config;

    public ComposedProvider(
            Provider<Feature> f,
            Provider<Finish> fs,
            Provider<ProxyInfo> pi,
            Provider<Param> p,
            Provider<Complete> c,
            Provider<CardAt24> cd24,
            Provider<CardAt88> cd88,
            Provider<Config> cf) {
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
        Feature featureValue = feature.get();
        // Reuse the provider if it is already lazy, otherwise wrap it.
        Provider<Finish> finishProvider = finish;
        LazyValue finishLazy;
        if (finishProvider instanceof LazyValue) {
            finishLazy = (LazyValue) finishProvider;
        } else {
            // A non-lazy finish provider must be non-null, or this throws NullPointerException.
            Objects.requireNonNull(finishProvider);
            finishLazy = new ProviderLazy<>(finishProvider);
        }
        return new Route(featureValue,
                finishLazy,
                proxyInfo.get(),
                param.get(),
                complete.get(),
                cardAt24.get(),
                cardAt88.get(),
                config.get());
    }
}
