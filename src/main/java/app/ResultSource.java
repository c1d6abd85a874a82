package app;

/** A source of a result code: its listener is told once the operation completes. */
public interface ResultSource {
    interface Listener {
        void onCompleted(int resultCode);
    }
}
