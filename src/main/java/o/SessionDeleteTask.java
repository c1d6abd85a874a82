/*
 * Deletes a pack session's files once it has reached status 4, 5 or 6, and throws
 * SessionStateException carrying the session id otherwise. The directory for the session's pack
 * name, version and version tag is removed when it exists, and for statuses 5 and 6 the pack's
 * whole folder under assetpacks is removed as well.
 */
package o;

import java.io.File;

public final class SessionDeleteTask implements SessionOperation {
    private final PackSessionManager sessions;

    private final int sessionId;

    @Override
    public final Object call() {
        final PackSessionManager store = this.sessions;
        final int sessionId = this.sessionId;
        final PackSession session = store.getSession(sessionId);
        final int status = session.state.status;
        // Only sessions in a terminal state (4, 5 or 6) may be deleted.
        if (status != 5 && status != 6 && status != 4) {
            throw new SessionStateException(java.lang.String.format("Could not safely delete session %d because it is not in a terminal state.", sessionId), sessionId);
        }
        final PackStorage storage = store.storage;
        final PackState packState = session.state;
        final java.lang.String packName = packState.packName;
        final int version = session.version;
        final long versionTag = packState.versionTag;
        if (storage.getPackDir(packName, version, versionTag).exists()) {
            PackStorage.delete(storage.getPackDir(packName, version, versionTag));
        }
        final PackState packState2 = session.state;
        final int status2 = packState2.status;
        // Status is read again from session.state; only 5 and 6 remove the whole pack folder, so
        // status 4 leaves the rest of that folder in place.
        if (status2 == 5 || status2 == 6) {
            final PackStorage storage2 = store.storage;
            final java.lang.String packName2 = packState2.packName;
            if (new File(new File(storage2.context.getFilesDir(), "assetpacks"), packName2).exists()) {
                PackStorage.delete(new File(new File(storage2.context.getFilesDir(), "assetpacks"), packName2));
            }
        }
        // Returns null as the call result; all the work is done through file deletion.
        return null;
    }

    public SessionDeleteTask(final PackSessionManager sessions, final int sessionId) {
        this.sessions = sessions;
        this.sessionId = sessionId;
    }
}
