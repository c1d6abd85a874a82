package app;

import java.util.concurrent.Executor;

/** The executors the task continuations hand on through (GMS Tasks' TaskExecutors). */
final class ContinuationExecutors {
    /** Runs a task on the thread that hands it in. */
    static final Executor DEFAULT = Runnable::run;

    private ContinuationExecutors() {
    }
}
