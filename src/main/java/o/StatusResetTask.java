/*
 * Runnable that sets the given MainActivity's status to the string FALSE when run.
 */
package o;

import com.cydeno.mcr.home.MainActivity;

public final class StatusResetTask implements Runnable {
    private MainActivity activity = null;

    @Override
    public final void run() {
        this.activity.setStatus("FALSE");
    }

    public StatusResetTask(MainActivity activity) {
        this.activity = activity;
    }
}
