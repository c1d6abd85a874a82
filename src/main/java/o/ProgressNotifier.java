package o;

/** Tells its callback of the progress of a piece of work. */
public final class ProgressNotifier {
    private ProgressNotifier() {
    }

    public interface ProgressCallback {
        void onProgress(int state);
    }
}
