package o;

import android.app.Activity;
import android.view.WindowManager;

/** Another name of the app's logging and helper facade (o.ConsumerDocsFragment): everything is in AppUtils. */
public final class AppUtil extends AppUtils {
    private AppUtil() {
    }

    public static void e(boolean output, String tag, String msg) {
        logError(output, tag, msg);
    }

    public static WindowManager.LayoutParams windowParams(WindowManager.LayoutParams params) {
        return adjustLayoutParams(params);
    }

    public static FragmentHost fragmentManager(Activity activity) {
        return FragmentHost.of(activity);
    }
}
