package o;

/** Listeners of the cloud connection. */
public final class Listeners {
    private Listeners() {
    }

    public interface OnChangeListener {
        void onChanged(boolean isConnectedToCloud);
    }
}
