package o;

/** A shared resource that users open and close (CameraX's SafeCloseImageReaderProxy): it is released once closed and no user holds it. */
public final class ResourceTracker {
    private ResourceTracker() {
    }

    /** Told when the resource is closed. */
    public interface Listener {
        void onClosed();
    }

    /** One resource: its open users, whether it is closed, and what releases it. */
    public static final class Entry {
        public final Object lock = new Object();
        public boolean closed;
        public int openCount;
        public final Listener listener;
        private final Runnable releaser;
        private boolean released;

        public Entry(Listener listener, Runnable releaser) {
            this.listener = listener;
            this.releaser = releaser;
        }

        /** Releases the resource, once. */
        public void release() {
            synchronized (this.lock) {
                if (!this.released) {
                    this.released = true;
                    this.releaser.run();
                }
            }
        }
    }
}
