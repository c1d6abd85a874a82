package o;

/** Work handed to a device's runner. */
public final class Tasks {
    private Tasks() {
    }

    public interface WorkItem {
        void execute();
    }
}
