package o;

/** Tasks of o.ProcessingSurface. */
final class ProcessingSurfaceTasks {
    private ProcessingSurfaceTasks() {
    }

    /** Releases the surface once it terminates. */
    static final class Release implements Runnable {
        private final ProcessingSurface surface;

        Release(ProcessingSurface surface) {
            this.surface = surface;
        }

        @Override
        public void run() {
            ProcessingSurface.release(this.surface);
        }
    }
}
