/*
 * Lets callers set a listener that is handed system-window insets as a Rect.
 */
package app;

import android.graphics.Rect;

public interface FitSystemWindowsHost {
    interface OnFitSystemWindowsListener {
        void onFitSystemWindows(Rect insets);
    }

    void setOnFitSystemWindowsListener(OnFitSystemWindowsListener chain);
}
