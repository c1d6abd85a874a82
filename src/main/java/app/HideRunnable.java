/*
 * Hides the activity's status icon and resets its image only while it is marked shown, then clears
 * the flag so repeat runs do nothing.
 */
package app;

import com.cydeno.mcr.home.MainActivity;

public final class HideRunnable implements Runnable {
    private MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (activity.statusIconShown) {
            // Visibility 4 is View.INVISIBLE, so the icon keeps its layout space.
            activity.statusIcon.setVisibility(4);
            // drawable resource id
            activity.statusIcon.setImageResource(2131230893);
            activity.statusIconShown = Boolean.FALSE;
        }
    }

    public HideRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
