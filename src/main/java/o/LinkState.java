package o;

/** The state of a device link: StateCheckRunnable keeps it alive while it is not stopped. */
public class LinkState {
    public volatile boolean stopped;
    public Output output;

    public interface Output {
        void send(String message);
    }
}
