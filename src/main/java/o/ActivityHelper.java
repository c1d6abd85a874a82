package o;

import android.app.Activity;

/** Keeps the activity a screen works for (the screens make one and hand it their activity). */
public final class ActivityHelper {
    public final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
