package o;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

/** Whether the screen is on: an indicator is only shown on a lit screen. */
public final class DisplayState {
    private DisplayState() {
    }

    public static boolean isActive() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return true;
        }
        DisplayManager manager = context.getSystemService(DisplayManager.class);
        Display display = manager == null ? null : manager.getDisplay(Display.DEFAULT_DISPLAY);
        return display == null || display.getState() != Display.STATE_OFF;
    }
}
