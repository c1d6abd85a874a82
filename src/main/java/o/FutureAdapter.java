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
        final Result<Object> future = new Result<>();

        /** Completes the future with the value, unless an outcome is already set. */
        public boolean set(Object value) {
            return future.set(value);
        }

        public boolean setException(Throwable t) {
            return future.setException(t);
        }
    }

    /** The future that a Completer completes. */
    static final class Result<T> extends SyncFuture<T> implements PendingResult<T> {
    }

    /** A future that the resolver completes through the Completer it is handed; a resolver that throws fails it. */
    @SuppressWarnings("unchecked")
    public static <T> PendingResult<T> create(Resolver resolver) {
        Completer completer = new Completer();
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return (PendingResult<T>) (PendingResult<?>) completer.future;
    }

    /** Keeps the signal of a future to complete later (o.RuntimeResolver's steps); answers a label of the future. */
    public interface SignalResolver {
        Object attach(CancelSignal signal);
    }

    /** Attaches a callback to the completer of a future; answers a label of the future. */
    public interface Resolver {
        Object attachCompleter(Completer completer) throws Exception;
    }
}
