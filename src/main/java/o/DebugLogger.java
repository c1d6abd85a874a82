package o;

/** Crashlytics' logger (its callers only fetch it). */
final class DebugLogger {
    private static final DebugLogger INSTANCE = new DebugLogger();

    static DebugLogger get() {
        return INSTANCE;
    }
}
