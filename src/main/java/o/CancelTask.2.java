package o;

public class CancelTask implements CancelNotifier.CancelListener, Runnable {
    public Registry registry;
    public Entry entry;

    CancelTask() {
    }

    public CancelTask(Registry registry, Entry entry) {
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
}
