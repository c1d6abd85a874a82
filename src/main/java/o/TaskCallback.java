package o;

/** Told of the failure of a PendingTask. */
public interface TaskCallback {
    void onFailure(Exception exception);
}
