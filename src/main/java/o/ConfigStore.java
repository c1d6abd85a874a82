package o;

import android.content.Context;

/** The config store that o.ConfigStoreProvider builds for the graph: the context and the settings it reads. */
public final class ConfigStore {
    public static final Companion Companion = new Companion();

    final Context context;
    final Settings settings;

    public ConfigStore(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
    }

    /** The store's companion (reading it loads the class). */
    public static final class Companion {
        private Companion() {
        }
    }
}
