/*
 * Forwards the url held by a ResultHolder to a UrlRequest.Callback when run. It also carries a
 * Listener interface for load success or failure and a mutable Config bag. Config.schedule() hands
 * the config itself to a DispatchTask, which runs on the main looper.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class CallbackRunnable implements Runnable {

    public final UrlRequest.Callback callback;
    public final ResultHolder holder;

    public CallbackRunnable(ResultHolder holder, UrlRequest.Callback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // holder.url is read when run executes, not at construction, so the callback gets whatever
        // the holder holds at that moment.
        callback.onResult(holder.url);
    }

    public interface Listener {
        void onLoaded(java.lang.String url);
        void onFailed();
    }

    public static final class Config {
        public boolean secure;
        public List<java.lang.String> hosts;
        public java.lang.String text;
        public java.lang.String label;
        public boolean retry;
        /**
         * prefix and suffix start as empty strings, while the other String fields start as null.
         */
        public java.lang.String prefix = "";
        public java.lang.String suffix = "";
        public Listener listener;

        public java.lang.String detail;
        java.lang.String query;
        java.lang.String tag;
        public java.lang.String title;
        java.lang.String name;
        boolean handled;
        public java.lang.String subtitle;
        List<java.lang.String> options;
        public java.lang.String message;
        List<java.lang.String> extras;
        public java.lang.String description;
        List<java.lang.String> values;
        public java.lang.String summary;

        // Posts the dispatch task to the main thread; waits 5 s when a listener is set
        final void schedule() {
            // The Handler is bound to the main looper, so the task runs on the UI thread whichever
            // thread calls schedule.
            new Handler(Looper.getMainLooper())
                    .postDelayed(new DispatchTask(this), listener == null ? 0L : 5000L);
        }
    }
}
