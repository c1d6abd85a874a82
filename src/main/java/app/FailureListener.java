/*
 * Callback that is told of a failure through its Exception.
 */
package app;

public interface FailureListener {
    void onFailure(Exception exception);
}
