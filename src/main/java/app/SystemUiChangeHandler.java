package app;

import android.view.View;

/** Hides the system bars of app.FullScreenActivity again once the system has brought them back. */
public final class SystemUiChangeHandler implements View.OnSystemUiVisibilityChangeListener {
    private final FullScreenActivity activity;

    public SystemUiChangeHandler(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            activity.setFullSize();
        }
    }
}
