package common;

import android.view.View;

import com.cydeno.mcr.home.MainActivity;

/** Hides the "sync done" cloud icon again, some seconds after the sync ended. */
public final class DelayedCloudIconTask implements Runnable {
    private final MainActivity activity;

    public DelayedCloudIconTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.cloudIcon.setVisibility(View.INVISIBLE);
        activity.cloudShowing = false;
    }
}
