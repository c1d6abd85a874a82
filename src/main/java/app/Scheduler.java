package app;

/**
 * Scheduler whose hooks are called around its tasks; EmptyHook is the one that does nothing.
 */
public class Scheduler {
    public interface Hook {
    }

    /** Runs the scheduled step of this scheduler (SchedulerTask runs step 0); a scheduler with steps overrides it. */
    protected void runStep(int step) {
    }

    static void access$800(Scheduler scheduler, int step) {
        scheduler.runStep(step);
    }
}
