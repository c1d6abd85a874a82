package app;

/**
 * The private constructor leaves Guard as the only subclass. Guard keeps a volatile released flag,
 * and its release throws once that flag is set, leaving it unchanged.
 */
public abstract class ReleasableLock {
    private ReleasableLock() {}

    public abstract void release();

    abstract void setReleased(boolean val);

    public static final class Guard extends ReleasableLock {
        private volatile boolean released;

        // Throws if the lock has already been marked as released.
        @Override
        public void release() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setReleased(boolean val) {
            this.released = val;
        }
    }
}
