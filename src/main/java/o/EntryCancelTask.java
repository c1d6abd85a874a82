package o;

/** Clears the registry's active entry if it is still this task's entry, then tells the registry's completion callback once. */
public class EntryCancelTask implements CancelNotifier.CancelListener, Runnable {
    public Registry registry;
    public Entry entry;

    EntryCancelTask() {
    }

    public EntryCancelTask(Registry registry, Entry entry) {
        this.registry = registry;
        this.entry = entry;
    }

    @Override // java.lang.Runnable
    public void run() {
        Registry registry = this.registry;
        Entry entry = this.entry;
        // Clear the active entry only if it is still the one this task belongs to
        Entry activeEntry = registry.activeEntry;
        if (activeEntry != null && activeEntry == entry) {
            registry.activeEntry = null;
            registry.activeData = null;
        }
        CompletionNotifier.Callback callback = registry.completionCallback;
        if (callback != null) {
            callback.onComplete();
            registry.completionCallback = null;
        }
    }

    /** The active entry, its data and the callback told when a task completes. */
    public static class Registry {
        public Entry activeEntry;
        public Object activeData;
        public CompletionNotifier.Callback completionCallback;
    }

    /** An entry that a registry may hold as its active one. */
    public static class Entry {
    }
}
