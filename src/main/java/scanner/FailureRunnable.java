/*
 * Groups small callback types: two runnables that only carry session data and do nothing when run,
 * a dispatcher that loads entries from a Result into a Cache under the cache's lock, a runnable
 * that hands a Cache to a Result.Callback, an action that forwards to Controller.dispatch, a
 * mutable Rational holder and a table of integer constants. None of these types share state except
 * through the objects passed to their constructors.
 */
package scanner;

import android.util.Rational;
import android.util.Size;

public final class FailureRunnable implements Runnable {
    public final Sessions.Session session;
    public final int code;
    public final java.lang.String message;
    public final Throwable cause;

    public FailureRunnable(Sessions.Session session, int code, java.lang.String message, Throwable cause) {
        this.session = session;
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    /**
     * run has an empty body, so the fields are only stored.
     */
    @Override
    public final void run() {
    }

    public static final class SessionRunnable implements Runnable {
        public final Sessions.Session session;
        public final Entry entry;

        public SessionRunnable(Sessions.Session session, Entry entry) {
            this.session = session;
            this.entry = entry;
        }

        @Override
        public final void run() {
        }
    }

    public static final class ResultDispatcher implements Result.Callback {
        public final Cache cache;

        public ResultDispatcher(Cache cache) {
            this.cache = cache;
        }

        @Override
        public final void onResult(Result result) {
            Cache cache = this.cache;
            // The closed check and every put and trim happen while holding cache.lock, as one step
            // with respect to other code locking that object.
            synchronized (cache.lock) {
                if (!cache.closed) {
                    int count = 0;
                    Entry entry;
                    // take entries until the result is exhausted, fails or reaches its limit
                    do {
                        entry = null;
                        try {
                            // A continue in a do-while jumps to its condition; with entry still
                            // null, both a null entry and an IllegalStateException end the loop.
                            entry = result.next();
                            if (entry == null) {
                                continue;
                            }
                        } catch (IllegalStateException e) {
                            continue;
                        }
                        count++;
                        // Each entry is stored under its key's id and the cache is trimmed right
                        // after, so trimming runs once per entry rather than once per batch.
                        cache.entries.put(entry.key().id(), entry);
                        cache.trim();
                    } while (entry != null && count < result.limit());
                }
            }
        }
    }

    public static final class TrimRunnable implements Runnable {
        public final Cache cache;
        public final Result.Callback callback;

        public TrimRunnable(Cache cache, Result.Callback callback) {
            this.cache = cache;
            this.callback = callback;
        }

        @Override
        public final void run() {
            // The cache itself is passed as the Result argument.
            this.callback.onResult(this.cache);
        }
    }

    public static final class RationalHolder {
        public Rational rational;
    }

    public static final class ActionRunnable implements Actions.Action {
        public final Controller controller;
        public final java.lang.String name;
        public final Options options;
        public final Size size;

        public ActionRunnable(Controller controller, java.lang.String name, Options options, Size size) {
            this.controller = controller;
            this.name = name;
            this.options = options;
            this.size = size;
        }

        @Override
        public final void perform() {
            // Forwards the stored name, options and size unchanged.
            this.controller.dispatch(this.name, this.options, this.size);
        }
    }

    public static final class Ids {
        public static final int INDEX_THREE;
        public static final int INDEX_ZERO;
        public static final int OTHER_INDEX_THREE;
        public static final int OTHER_INDEX_ZERO;
        public static final int INDEX_TWO;
        public static final int INDEX_FOUR;
        public static final int THIRD_INDEX_ZERO;
        public static final int INDEX_ONE;
        public static final int OTHER_INDEX_ONE;
        public static final int OTHER_INDEX_TWO;
        public static final int[] FOUR_ATTRS;
        public static final int[] FIVE_ATTRS;
        public static final int[] ONE_ATTR;

        static {
            // The index constants repeat 0 to 4 under several names; the arrays hold fixed values
            // used as given.
            INDEX_THREE = 3;
            INDEX_ZERO = 0;
            OTHER_INDEX_THREE = 3;
            OTHER_INDEX_ZERO = 0;
            INDEX_TWO = 2;
            INDEX_FOUR = 4;
            THIRD_INDEX_ZERO = 0;
            INDEX_ONE = 1;
            OTHER_INDEX_ONE = 1;
            OTHER_INDEX_TWO = 2;
            FOUR_ATTRS = new int[]{2130969639, 2130969640, 2130969642, 2130969645};
            FIVE_ATTRS = new int[]{2130969641, 2130969643, 2130969646, 2130969647, 2130969648};
            ONE_ATTR = new int[]{2130969644};
        }
    }
}
