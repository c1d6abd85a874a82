/*
 * Runs doWork on the calling thread after lowering that thread to background priority, which stays
 * lowered afterwards.
 */
package o;

import android.os.Process;

public abstract class PriorityRunnable implements Runnable {

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        doWork();
    }

    protected abstract void doWork();

}
