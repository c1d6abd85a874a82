/*
 * A Runnable that passes its stored values to an ExpirationChecker's checkExpiration when run,
 * with the type slot fixed at 3.
 */
package app;
import o.AppLog;

public final class ExpirationCheckTask implements Runnable {
    private int first;
    private ExpirationChecker event;
    private int fourth;
    private int second;
    private int type;

    @Override
    public final void run() {
        // Any exception from the check is caught and only logged, so a failed check never
        // propagates to the thread running this task.
        try {
            this.event.checkExpiration(this.first, this.second, this.type, this.fourth);
        } catch (Exception e) {
            AppLog.log(true, "service", "check expiration date job failed");
        }
    }

    public ExpirationCheckTask(ExpirationChecker event, int first, int second, int third, int fourth) {
        this.event = event;
        this.first = first;
        this.second = second;
        // the third argument is ignored, the type is always 3
        this.type = 3;
        this.fourth = fourth;
    }
}
