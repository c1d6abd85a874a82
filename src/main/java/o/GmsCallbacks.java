package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The callbacks a Google Play services connection answers with: the service binder and its
 * details.
 */
public interface GmsCallbacks extends IInterface {
    void sendBinderAndBundle(int statusCode, IBinder binder, Bundle bundle) throws RemoteException;

    void sendBundle(int statusCode, Bundle bundle) throws RemoteException;

    void sendBinderAndPayload(int statusCode, IBinder binder, CallbackPayload payload) throws RemoteException;
}
