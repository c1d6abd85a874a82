package o;

/**
 * The switches behind the image dialog's action button, read through the same constant-supplier
 * shape as ServiceGate: as shipped, the current state is off.
 */
public final class SessionManager {
    private static final ServiceGate current = new ServiceGate();

    private SessionManager() {
    }

    /** The current switch set (never null). */
    public static TerminalState getCurrent() {
        return (TerminalState) current.get();
    }
}
