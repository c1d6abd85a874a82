package o;

/** Completion of a future from a callback. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    /** The completing side: the first failure set is kept. */
    public static final class CancelSignal<T> {
        private Throwable failure;

        public synchronized boolean setException(Throwable t) {
            if (failure != null) {
                return false;
            }
            failure = t;
            return true;
        }
    }

    /** The completing side handed to a Resolver (UserInfoFragment's, the camera's). */
    public static class Completer {
    }

    /** Attaches a callback to the completer of a future; answers a label of the future. */
    public interface Resolver {
        Object attachCompleter(Completer completer) throws Exception;
    }
}
