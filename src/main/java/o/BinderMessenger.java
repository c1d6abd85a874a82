package o;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/** A messenger made from a bound service's binder (o.ByteUtil); a binder of another interface is refused. */
final class BinderMessenger {
    private static final String MESSENGER = "android.os.IMessenger";
    private final Messenger messenger;

    BinderMessenger(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if (!MESSENGER.equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        this.messenger = new Messenger(binder);
    }

    void send(Message message) throws RemoteException {
        messenger.send(message);
    }
}
