/*
 * Combines failure and task callbacks with a separate completion signal, onDone.
 */
package app;

import o.TaskCallback;

public interface TaskListener extends FailureListener, TaskCallback {
    void onDone();
}
