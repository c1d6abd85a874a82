package o;

/** The receipt screen's touch callbacks type. */
public final class TouchDelegates {
    private TouchDelegates() {
    }

    /** Implemented by the receipt screens. */
    public interface Listener {
    }
}
