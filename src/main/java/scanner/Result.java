package scanner;

/** Entries handed over one by one, up to a limit (scanner.FailureRunnable.ResultDispatcher takes them). */
public interface Result {
    /** The next entry, or null when there is none. */
    Entry next();

    /** How many entries may be taken at most. */
    int limit();

    interface Callback {
        void onResult(Result result);
    }
}
