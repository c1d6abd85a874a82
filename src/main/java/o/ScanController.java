package o;

import com.pax.dal.IScanner;

/**
 * Runs one scan of a PAX terminal's built-in scanner: start() opens the engine and starts it with
 * a ScanListener, which reports the code to the callback, releases the scan after a read and stops
 * the engine when the scan ends.
 */
public final class ScanController {
    private final IScanner scanner;
    private final ScanCallback callback;
    private boolean enabled;

    public ScanController(IScanner scanner, ScanCallback callback) {
        this.scanner = scanner;
        this.callback = callback;
    }

    /** Opens the engine and starts a scan. */
    public void start() {
        scanner.open();
        enabled = true;
        scanner.start(new ScanListener(this));
    }

    /** Whether the scan still waits for a code (no code was read). */
    static boolean isEnabled(ScanController controller) {
        return controller.enabled;
    }

    /** A code was read: the scan is done. */
    static void release(ScanController controller) {
        controller.enabled = false;
    }

    /** The scan ended: the engine is powered off. */
    static void stop(ScanController controller) {
        controller.enabled = false;
        controller.scanner.close();
    }

    static ScanCallback getCallback(ScanController controller) {
        return controller.callback;
    }
}
