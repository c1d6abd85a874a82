package o;

/** Which tables the running sync has prepared; cleared when a sync ends. */
final class SyncTracker {
    static final boolean[] prepared = new boolean[8];

    private SyncTracker() {
    }

    static synchronized void mark(int table) {
        prepared[table] = true;
    }

    static synchronized void reset() {
        java.util.Arrays.fill(prepared, false);
    }
}
