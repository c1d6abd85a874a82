package o;

/** Tells a screen that the printer it held was released. */
public final class ReleaseNotifier {
    private ReleaseNotifier() {
    }

    public interface ReleaseCallback {
        void onRelease();
    }
}
