package o;

/** Repeats an action while a button is held (no member is called here). */
public final class LongPressUpdater {
    private LongPressUpdater() {
    }

    /** Told of the repeated action (no member is called here). */
    public interface Listener {
    }
}
