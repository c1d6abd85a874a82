package app;

/** The printer manager's listener type. */
public final class PrinterManager {
    private PrinterManager() {
    }

    /** Implemented by the screens that print through the printer manager. */
    public interface Listener {
    }
}
