package o;

/** Registry of the current capture state (TintInfo.current). */
public final class StateRegistry {
    private StateRegistry() {
    }

    /** One registered state. */
    public static final class Entry {
    }
}
