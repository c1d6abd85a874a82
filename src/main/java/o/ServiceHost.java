package o;

/** The owner of a remote service connection. */
public final class ServiceHost {
    private ServiceHost() {
    }

    /** Told when the remote service is lost. */
    public interface Listener {
        void onServiceLost();
    }
}
