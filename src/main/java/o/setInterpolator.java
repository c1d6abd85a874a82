package o;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class setInterpolator extends AppUtils {
    private setInterpolator() {
    }

    // Debug line.
    public static void read(boolean output, String tag, String msg) {
        d(output, tag, msg);
    }

    // Error line.
    public static void _access$001_3(boolean output, String tag, String msg) {
        logError(output, tag, msg);
    }

    // A field's trimmed text ("" when empty).
    public static String read(TextView view) {
        return getText(view);
    }

    public static boolean _access$001_4(String s) {
        return isEmpty(s);
    }

    public static void _access$001_10(Context context, int resId, int duration) {
        showToast(context, resId, duration);
    }

    public static void write(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static WindowManager.LayoutParams IconCompatParcelizer(WindowManager.LayoutParams params) {
        return adjustLayoutParams(params);
    }
}
