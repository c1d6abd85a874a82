package o;

import android.os.IBinder;

/** When the remote service dies, the client forgets it and tells its owner. */
final class ServiceDeathRecipient implements IBinder.DeathRecipient {
    private final RemoteServiceClient<?> client;

    ServiceDeathRecipient(RemoteServiceClient<?> client) {
        this.client = client;
    }

    @Override
    public void binderDied() {
        client.service = null;
        client.connected = false;
        ServiceHost.Listener owner = client.owner.get();
        if (owner != null) {
            owner.onServiceLost();
        }
    }
}
