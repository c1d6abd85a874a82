package o;

/** The print screen's callback type. */
public final class PrintCallback {
    private PrintCallback() {
    }

    /** Implemented by the screens that take print results. */
    public interface Listener {
    }
}
