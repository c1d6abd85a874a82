/*
 * Runnables that cancel a TaskFuture with interruption. CancelTask cancels it unconditionally.
 * TimeoutWatchdog is meant to run once a time limit has passed: only if the task has not finished,
 * it first fails its CancelSignal with a TimeoutException and then cancels. TimeoutWatchdog also
 * holds the RID strings that CapkInstaller matches keys against.
 */
package o;

import java.util.concurrent.TimeoutException;

public final class CancelTask implements Runnable
{
    /**
     * Must be set before run. The no-argument constructor leaves it null, and run would then throw
     * NullPointerException.
     */
    public TaskFuture task;
    
    public CancelTask() {
    }
    
    public CancelTask(final TaskFuture task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        this.task.cancel(true);
    }
    
    public static final class TimeoutWatchdog implements Runnable
    {
        /**
         * CapkInstaller compares these with the upper-cased first ten characters of a key's RID.
         * They are not final, so assigning them elsewhere changes which keys match.
         */
        public static String DPAS_RID_1 = "A000000152";
        public static String AMEX_RID = "A000000025";
        public static String OTHER_RID = "A000000003";
        public static String DPAS_RID_2 = "A000000324";
        public long timeoutMillis;
        public FutureAdapter.CancelSignal signal;
        public TaskFuture task;
        
        public TimeoutWatchdog() {
        }
        
        public TimeoutWatchdog(final TaskFuture task, final FutureAdapter.CancelSignal signal, final long timeoutMillis) {
            this.task = task;
            this.signal = signal;
            this.timeoutMillis = timeoutMillis;
        }
        
        // Fails the signal with a timeout and cancels the task if it has not finished yet
        @Override
        public final void run() {
            final TaskFuture task = this.task;
            final FutureAdapter.CancelSignal signal = this.signal;
            final long timeoutMillis = this.timeoutMillis;
            if (!task.isDone()) {
                // With timeoutMillis 3000 the message reads "Cannot complete surfaceList within
                // 3000"; no unit is appended.
                final StringBuilder sb = new StringBuilder("Cannot complete surfaceList within ");
                sb.append(timeoutMillis);
                signal.setException(new TimeoutException(sb.toString()));
                task.cancel(true);
            }
        }
    }
}
