package terminal;

/** The terminal's loader client: it reports its state changes to a StateListener. */
public final class LoaderClient {
    private LoaderClient() {
    }

    private boolean magCardEnabled;
    private int lastKeyCode = -1;

    /** Lets the terminal read magnetic cards. */
    public final void enableMagCard() {
        this.magCardEnabled = true;
    }

    /** Takes the key code of a HID key-up event. */
    static void onHidInputKeyUp(LoaderClient client, int keyCode) {
        client.lastKeyCode = keyCode;
    }

    public interface StateListener {
        void onStateChanged(int state);
    }
}
