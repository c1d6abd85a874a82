package o;

/** A switch between two modes that tells its listener of the new mode. */
public final class ModeSwitch {
    private ModeSwitch() {
    }

    public interface Listener {
        void onModeChanged(int mode);
    }
}
