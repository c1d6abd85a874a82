/*
 * Supplies a Context-derived object on demand: get() reads the Context from the module of the
 * wrapped ContextModuleProvider, rejects null, and returns what ContextFactory.create builds from
 * it.
 */
package app;

import android.content.Context;

import java.util.Objects;

import o.InstanceProvider;

public final class ContextProvider implements InstanceProvider {
    private final InstanceProvider<Context> contextSource;

    public ContextProvider(InstanceProvider<Context> source) {
        this.contextSource = source;
    }

    @Override
    public final Object get() {
        // The source must really be a ContextModuleProvider; any other InstanceProvider makes this
        // cast throw ClassCastException.
        Context context = ((ContextModuleProvider) this.contextSource).module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return ContextFactory.create(context);
    }
}
