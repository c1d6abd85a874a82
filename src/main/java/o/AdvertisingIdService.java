package o;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The advertising-id service of Google Play services, as the app reaches it over a binder.
 */
public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isTrackingLimited() throws RemoteException;

    boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException;
}
