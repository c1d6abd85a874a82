package o;

/** Tells of a document sync's result: -1 asked, 0 failed, 1 done. */
public interface SyncResultNotifier {
    interface Listener {
        void onResult(int result);
    }
}
