package o;

/** Schedules tasks. */
public final class TaskScheduler {
    private TaskScheduler() {
    }

    /** Marker of a scheduled task. */
    public interface Task {
    }
}
