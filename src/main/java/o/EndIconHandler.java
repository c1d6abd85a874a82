package o;

/**
 * Material's end-icon delegate: sets up the end icon of a text-input layout and tears it down.
 * layout and inputLayout are the same layout under the two names the handlers use.
 */
public abstract class EndIconHandler {
    public final IComm layout;
    public final IComm inputLayout;

    protected EndIconHandler(IComm layout) {
        this.layout = layout;
        this.inputLayout = layout;
    }

    public void setUp() {
    }

    public void tearDown() {
    }
}
