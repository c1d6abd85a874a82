package o;

/** The printer link's status type. */
public final class ConnectionStatus {
    private ConnectionStatus() {
    }

    /** Implemented by the screens that follow the printer link. */
    public interface Listener {
    }
}
