/*
 * Supplies a new AppService on each access$001 call, after first checking that a field reached
 * through the injected context provider is non-null; nothing is cached between calls.
 */
package o;

import android.content.Context;

import java.util.Objects;

public final class AppServiceFactory implements genSM2KeyPair {
    private final genSM2KeyPair<Context> contextProvider;

    public AppServiceFactory(genSM2KeyPair<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object access$001() {
        // Throws NullPointerException with this message if the provider's write field is null, so
        // no AppService is built in that case.
        Objects.requireNonNull(((ILivenessDetector$IPreviewFrame) contextProvider).access$001.write, "Cannot return null from a non-@Nullable @Provides method");
        AppService service = new AppService();
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
