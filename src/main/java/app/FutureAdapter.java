package app;

/**
 * A result that a callback completes later (androidx's CallbackToFutureAdapter, as this package's
 * app.ImageProxyBundle uses it): getFuture hands the resolver a signal and answers the result that
 * the signal completes; a resolver that throws fails it.
 */
final class FutureAdapter {
    private FutureAdapter() {
    }

    interface Resolver<T> {
        /** Keeps the signal to complete later; answers a label of the result. */
        Object attach(CancelSignal<T> signal) throws Exception;
    }

    static <T> AsyncResult<T> getFuture(Resolver<T> resolver) {
        SettableResult<T> result = new SettableResult<>();
        CancelSignal<T> signal = new CancelSignal<>(result);
        try {
            result.label = resolver.attach(signal);
        } catch (Exception e) {
            signal.setException(e);
        }
        return result;
    }

    /** The completing side: the first outcome set (a value, a failure or a cancel) is kept. */
    static final class CancelSignal<T> {
        private final SettableResult<T> result;

        CancelSignal(SettableResult<T> result) {
            this.result = result;
        }

        boolean set(T value) {
            return result.complete(value, null, false);
        }

        boolean setException(Throwable t) {
            return result.complete(null, t instanceof Exception ? (Exception) t : new Exception(t), false);
        }

        boolean setCancelled() {
            return result.complete(null, null, true);
        }
    }

    /** The result a CancelSignal completes. */
    static final class SettableResult<T> extends AsyncResult<T> {
        Object label;
        private boolean complete;
        private boolean canceled;
        private T value;
        private Exception exception;

        synchronized boolean complete(T value, Exception exception, boolean canceled) {
            if (complete) {
                return false;
            }
            this.complete = true;
            this.value = value;
            this.exception = exception;
            this.canceled = canceled;
            flushListeners();
            return true;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && !canceled && exception == null;
        }

        @Override
        public synchronized boolean isCanceled() {
            return canceled;
        }

        @Override
        public synchronized T getResult() {
            if (!complete) {
                throw new IllegalStateException("Result is not yet complete: " + label);
            }
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return value;
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }
    }
}
