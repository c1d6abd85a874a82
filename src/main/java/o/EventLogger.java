/*
 * Declares the event-logging contract: initialization with or without a license string, starting
 * from nothing, from activity names and event ids, or from a JSON preferences object, recording
 * activity events, and flushing. It also offers a static log helper that forwards to AppUtils.log.
 */
package o;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventLogger {

    final class Instance {

        static final Instance INSTANCE = new Instance();

        private Instance() {}
    }

    void init(Context context);

    void init(Context context, java.lang.String licenseString);

    void flush(Context context);

    void start(Context context);

    void start(Context context, java.lang.String firstActivityName, java.lang.String firstActivityEventId, java.lang.String lastActivityEventId);

    void start(Context context, JSONObject pref) throws JSONException;

    void record(Context context, java.lang.String activityName, java.lang.String activityEventId, java.lang.String endViewId);

    /**
     * Interface fields are implicitly static and final, so _initStatic runs once, when the
     * interface is initialized, and loads the nested Instance singleton.
     */
    boolean initialized = _initStatic();

    /** Logs a line (the app's logging facade, AppUtils). */
    static void log(boolean output, String tag, String msg) {
        AppUtils.log(output, tag, msg);
    }

    static boolean _initStatic() {

        Instance instance = Instance.INSTANCE;
        return true;
    }
}
