package app;

import android.content.Context;

import java.util.Objects;

public final class ContextProvider implements ValueProvider {
    private final ValueProvider<Context> contextSource;

    public ContextProvider(ValueProvider<Context> source) {
        this.contextSource = source;
    }

    @Override
    public final Object get() {
        Context context = ((ModuleContextProvider) this.contextSource).module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return ContextFactory.create(context);
    }
}
