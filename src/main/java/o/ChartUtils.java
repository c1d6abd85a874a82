package o;

import android.content.Context;
import android.util.DisplayMetrics;

/** The display metrics that chart sizes in dp are converted by; null until init. */
public final class ChartUtils {
    public static DisplayMetrics metrics;

    private ChartUtils() {
    }

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }
}
