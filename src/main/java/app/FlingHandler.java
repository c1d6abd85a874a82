package app;

/** Holds the fling callback type. */
public final class FlingHandler {
    private FlingHandler() {
    }

    /** Told of a fling with its velocities; returns whether it was handled. */
    public interface FlingCallback {
        boolean onFling(int velocityX, int velocityY);
    }
}
