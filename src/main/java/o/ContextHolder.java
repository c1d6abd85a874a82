package o;

import android.content.Context;

/**
 * Keeps a context for the screens, reports and services that are handed one. The application
 * context of the last one given is kept for the callers that have none at hand (getContext()).
 */
public final class ContextHolder {
    private static volatile Context applicationContext;
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
        if (context != null) {
            Context application = context.getApplicationContext();
            applicationContext = application != null ? application : context;
        }
    }

    public static Context getContext() {
        return applicationContext;
    }
}
