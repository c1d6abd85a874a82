package o;

/** Another name of the app's logging and helper facade (see AppUtils), used by the scanner callbacks. */
public final class ScanLogger extends AppUtils {
    private ScanLogger() {
    }

    /** Marks a scanner callback in the trace log. */
    public static void reset() {
        trace();
    }
}
