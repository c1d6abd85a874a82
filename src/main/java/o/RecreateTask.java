package o;

/** A task that is done again when its prompt is dismissed (RecreateTaskCallback). */
public interface RecreateTask {
    void recreate();

    static void handleResult(RecreateTask task) {
        task.recreate();
    }
}
