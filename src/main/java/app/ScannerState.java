package app;

/** Whether the sale screen refuses scans now (while it is blocked, a scan is not handled). */
public final class ScannerState {
    static volatile boolean blocked;

    private ScannerState() {
    }

    public static boolean isBlocked() {
        return blocked;
    }
}
