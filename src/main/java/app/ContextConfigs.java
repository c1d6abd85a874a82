package app;

import android.content.Context;
import android.content.res.Configuration;

/** The configuration app.FullScreenActivity makes its configuration context from. */
public final class ContextConfigs {
    private ContextConfigs() {
    }

    /** A copy of the given configuration, so the context made from it leaves the activity's own unchanged. */
    public static Configuration configurationFor(Context context, Configuration configuration) {
        return new Configuration(configuration);
    }
}
