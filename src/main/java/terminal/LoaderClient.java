package terminal;

/** The terminal's loader client: it reports its state changes to a StateListener. */
public final class LoaderClient {
    private LoaderClient() {
    }

    public interface StateListener {
        void onStateChanged(int state);
    }
}
