package o;

/** Completion of a future from a callback. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    /** The completing side: the first outcome set (a value or a failure) is kept. */
    public static final class CancelSignal<T> {
        private Throwable failure;
        private T value;
        private boolean completed;

        public synchronized boolean setException(Throwable t) {
            if (failure != null || completed) {
                return false;
            }
            failure = t;
            return true;
        }

        /** Completes with the value (o.ListCallback's list, CaptureRequestCallback's null), unless an outcome is already set. */
        public synchronized boolean complete(T result) {
            if (failure != null || completed) {
                return false;
            }
            value = result;
            completed = true;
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
