package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The state o.CardService provisions: one instance, set up once, with the sessions it hands out and the
 * executor its refresh runs on (o.ApnInfoUpdater). A refresh counts itself and tells each attached callback.
 */
public final class ApnInfo {
    private static ApnInfo instance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final java.util.List<ApnSession> sessions = new java.util.concurrent.CopyOnWriteArrayList<>();
    private boolean initialized;
    private int refreshCount;

    public static synchronized ApnInfo getInstance() {
        if (instance == null) {
            instance = new ApnInfo();
        }
        return instance;
    }

    public synchronized void init() {
        initialized = true;
    }

    public synchronized ApnSession createSession() {
        if (!initialized) {
            throw new IllegalStateException("init() first");
        }
        ApnSession session = new ApnSession();
        sessions.add(session);
        return session;
    }

    public synchronized int getRefreshCount() {
        return refreshCount;
    }

    /** Refreshes info; forced or not, each session's callback hears of it. */
    static void refresh(ApnInfo info, boolean force) {
        int count;
        synchronized (info) {
            count = ++info.refreshCount;
        }
        for (ApnSession session : info.sessions) {
            session.deliver(count, force);
        }
    }
}
