/*
 * Runnable that calls addContentView on a FirebaseInstanceId only while the paired SyncProtocol's
 * state reports active. The state is checked each time run executes, not at construction.
 */
package terminal;

import com.google.firebase.iid.FirebaseInstanceId;

final class InstanceIdRefresher implements Runnable {
    private final SyncProtocol protocol;
    private final FirebaseInstanceId instanceId;

    InstanceIdRefresher(SyncProtocol protocol, FirebaseInstanceId firebaseInstanceId) {
        this.protocol = protocol;
        this.instanceId = firebaseInstanceId;
    }

    @Override
    public final void run() {
        SyncProtocol currentProtocol = this.protocol;
        FirebaseInstanceId firebaseInstanceId = this.instanceId;
        if (currentProtocol.state.isActive()) {
            firebaseInstanceId.addContentView();
        }
    }
}
