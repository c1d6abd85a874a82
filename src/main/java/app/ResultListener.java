package app;

/** Told of a result of the in-app update: the update info (app.UpdateInfoListener) or an install state (app.UpdateChecker). */
public interface ResultListener {
    void onResult(Object result);
}
