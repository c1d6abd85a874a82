/*
 * Holds the Job interface, work whose execute returns an Object; never instantiated.
 */
package o;

/** Runs jobs. */
final class TaskRunner {
    private TaskRunner() {
    }

    interface Job {
        Object execute();
    }
}
