/*
 * Keeps asset pack sessions by id with their storage; runTask runs tasks one at a time under a
 * reentrant lock.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** The asset pack sessions by id, with their storage; tasks on them run one at a time. */
public final class PackSessionManager {
    static final PackLogger LOGGER = new PackLogger("ExtractorSessionStoreView");
    final Map<Integer, PackSession> sessions = new HashMap<>();
    final PackStorage storage;
    private final ReentrantLock lock = new ReentrantLock();

    PackSessionManager(PackStorage storage) {
        this.storage = storage;
    }

    public Object runTask(PackTask task) {
        lock.lock();
        try {
            // The lock is reentrant, so a task may call runTask again without deadlocking; finally
            // unlocks even when the task throws.
            return task.call();
        } finally {
            lock.unlock();
        }
    }

    PackSession getSession(int sessionId) {
        PackSession session = sessions.get(sessionId);
        // An unknown id throws, carrying the id, instead of returning null.
        if (session == null) {
            throw new SessionStateException(String.format("Could not find session %d while trying to get it", sessionId), sessionId);
        }
        return session;
    }
}
