package app;

/** Switches of the printer link's tracing. */
public final class DebugFlags {
    public static boolean verbose;
    public static boolean trace;

    private DebugFlags() {
    }
}
