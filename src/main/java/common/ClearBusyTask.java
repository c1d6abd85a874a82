/*
 * Runnable that clears MainActivity's busy flag on whichever thread runs it.
 */
package common;

import com.cydeno.mcr.home.MainActivity;

public final class ClearBusyTask implements Runnable {
    private MainActivity activity;

    @Override
    public final void run() {
        activity.busy = false;
    }

    public ClearBusyTask(MainActivity mainActivity){
        activity = mainActivity;
    }
}
