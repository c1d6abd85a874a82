/*
 * Runnable that, when run, calls Scheduler.access$800 on its stored Scheduler with the argument 0.
 */
package app;

public final class SchedulerTask implements Runnable {
    private final Scheduler resources;

    public SchedulerTask(Scheduler fragment) {
        this.resources = fragment;
    }

    @Override
    public final void run() {
        Scheduler.access$800(this.resources, 0);
    }
}
