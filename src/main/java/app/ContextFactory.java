package app;

import android.content.Context;

/** Makes the context that app.ContextProvider hands out from its module's context: the application's. */
public final class ContextFactory {
    private ContextFactory() {
    }

    public static Context create(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
