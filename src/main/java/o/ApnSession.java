package o;

/** A session of o.ApnInfo: the callback attached to it hears of each refresh, including one that came first. */
public final class ApnSession {
    private ApnCallback callback;
    private int lastCount;
    private boolean lastForced;

    public synchronized void attach(ApnCallback callback) {
        this.callback = callback;
        if (lastCount > 0) {
            callback.onRefreshed(lastCount, lastForced);
        }
    }

    synchronized void deliver(int count, boolean forced) {
        lastCount = count;
        lastForced = forced;
        if (callback != null) {
            callback.onRefreshed(count, forced);
        }
    }
}
