/*
 * Task that reads the manager's session map and builds a fresh map from pack name to one session,
 * covering only names in the given list; names with no session are simply absent, so the result
 * can be empty.
 */
package o;

import java.util.HashMap;
import java.util.List;

final class ModuleFilter implements PackTask {
    private final PackSessionManager feature;
    private final List<java.lang.String> packageNames;

    // keeps, per requested pack, the session with the highest id
    @Override
    public final Object call() {
        PackSessionManager manager = this.feature;
        List<java.lang.String> list = this.packageNames;
        HashMap hashMap = new HashMap();
        for (PackSession session : manager.sessions.values()) {
            java.lang.String packName = session.state.packName;
            if (list.contains(packName)) {
                PackSession previous = (PackSession) hashMap.get(packName);
                // With no earlier entry the bar is -1; sessions with ids 3 then 7 for one pack
                // leave 7, and 7 then 3 also leave 7.
                if ((previous != null ? previous.sessionId : -1) < session.sessionId) {
                    hashMap.put(packName, session);
                }
            }
        }
        return hashMap;
    }

    ModuleFilter(PackSessionManager manager, List list) {
        this.feature = manager;
        this.packageNames = list;
    }
}
