/*
 * Describes a binder interface for reading a version and for sending a named event with a package
 * name, an extras bundle and a timestamp.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CardTypeService extends IInterface {
    int getVersion() throws RemoteException;

    void sendEvent(java.lang.String appPackageName, java.lang.String eventName, Bundle extras, long timestamp) throws RemoteException;
}
