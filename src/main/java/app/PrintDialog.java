package app;

/** The print dialog of a document screen. */
public final class PrintDialog {
    private PrintDialog() {
    }

    /** Told of the print dialog (a role of app.DocumentFragment; its code calls no member of it). */
    public interface Listener {
    }
}
