package o;

/** Throws unless called on the main thread (CameraX's Threads.checkMainThread). */
public final class MainThreadCheck {
    public static final MainThreadCheck INSTANCE = new MainThreadCheck();

    private MainThreadCheck() {
    }

    public void check() {
        Utils.Common.checkMainThread();
    }
}
