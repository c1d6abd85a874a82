package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

/** The AppCompat widgets' theme check: an AppCompat widget under a theme that is not AppCompat's is logged. */
public final class ThemeChecker {
    private ThemeChecker() {
    }

    public static void check(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{com.welrador.dejapay.R.attr.windowActionBar});
        try {
            if (!a.hasValue(0)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }
}
