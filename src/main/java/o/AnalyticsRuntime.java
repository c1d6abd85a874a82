package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

/**
 * The analytics runtime that the deferred deep link is fetched in: its preferences keep whether
 * the link was retrieved and how often it was tried.
 */
public class AnalyticsRuntime {
    final DeepLinkFetcher deepLinkFetcher;
    private final Preferences preferences;
    private final Logger logger = new Logger();

    /** Fetches the deferred deep link from the analytics server. */
    public interface DeepLinkFetcher {
        void fetch();
    }

    public AnalyticsRuntime(Context context, DeepLinkFetcher deepLinkFetcher) {
        this.preferences = new Preferences(context);
        this.deepLinkFetcher = deepLinkFetcher;
    }

    /** The runtime's tasks run on its worker thread, never on the main thread. */
    final void prepare() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    final Preferences getPreferences() {
        return preferences;
    }

    final Logger getLogger() {
        return logger;
    }

    /** The runtime's preferences. */
    static final class Preferences implements PreferenceProvider {
        private final Context context;
        final PersistentBoolean deepLinkRetrieved = new PersistentBoolean(this, "deep_link_retrieval_complete", false);
        final PersistentLong deepLinkAttempts = new PersistentLong(this, "deep_link_retrieval_attempts", 0L);

        Preferences(Context context) {
            this.context = context;
        }

        @Override
        public SharedPreferences getPreferences() {
            return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        }
    }

    /** Logs at a level under the analytics tag. */
    static final class Logger {
        final Level infoLog() {
            return new Level(Log.INFO);
        }

        final Level errorLog() {
            return new Level(Log.ERROR);
        }
    }

    static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        final void log(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
