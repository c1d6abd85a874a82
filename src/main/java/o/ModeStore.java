package o;

/** The edition the app runs as, once chosen: 1 MCR Free (the preference preferenceMCRMode keeps it). */
public final class ModeStore {

    private static final ModeStore INSTANCE = new ModeStore();
    private int mode = -1;

    private ModeStore() {
    }

    public static ModeStore getInstance() {
        return INSTANCE;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
