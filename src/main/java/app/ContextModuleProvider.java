package app;

import android.content.Context;

import o.InstanceProvider;

/** Hands out the context of its module (the context app.ScanServiceFactory builds its service with). */
public final class ContextModuleProvider implements InstanceProvider<Context> {
    public final ContextModule module;

    public ContextModuleProvider(ContextModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module.context;
    }

    /** The module that holds the context. */
    public static final class ContextModule {
        public final Context context;

        public ContextModule(Context context) {
            this.context = context;
        }
    }
}
