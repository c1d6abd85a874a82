/*
 * Bridges status notifications to MainActivity: a status of 0 makes the activity apply state 1
 * with the flag true, and every other status is ignored.
 */
package o;

import com.cydeno.mcr.home.MainActivity;

public final class MainActivityStatusListener implements StatusNotifier.StatusListener {

    private MainActivity activity;

    public MainActivityStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    // region: Override Functions


    @Override
    public void onStatusChanged(int status) {

        if(status == 0) {
            activity.applyState(1,true);
        }
    }


    // endregion
}
