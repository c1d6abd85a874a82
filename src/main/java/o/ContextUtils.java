package o;

import android.content.Context;

/** The context an activity of the app starts from (CameraActivity.attachBaseContext). */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The app keeps the system's language and theme, so the given context serves as it is. */
    public static Context wrapContext(Context context) {
        return context;
    }
}
