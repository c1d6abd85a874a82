package app;

public interface TaskListener extends FailureListener, TaskCallback {
    void onDone();
}
