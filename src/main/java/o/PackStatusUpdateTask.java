package o;

import android.os.Bundle;

/**
 * Applies an asset pack status update to the session store (Play Core; o.PackStatusUpdateRunnable): true when
 * the update is news, a session the store does not hold or a pack status that changed.
 */
final class PackStatusUpdateTask implements PackTask {
    private final PackSessionManager feature;
    private final Bundle bundle;

    PackStatusUpdateTask(PackSessionManager feature, Bundle bundle) {
        this.feature = feature;
        this.bundle = bundle;
    }

    @Override
    public Object call() {
        PackSession session = feature.sessions.get(bundle.getInt("session_id"));
        if (session == null) {
            return Boolean.TRUE;
        }
        int status = bundle.getInt("status:" + session.state.packName, session.state.status);
        if (status == session.state.status) {
            return Boolean.FALSE;
        }
        session.state.status = status;
        return Boolean.TRUE;
    }
}
