/*
 * Binder interface for reading a version string and for reading or setting an enabled flag; every
 * call may throw RemoteException.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResponseMessage
extends IInterface {
    public java.lang.String getVersion() throws RemoteException;

    public boolean isEnabled() throws RemoteException;

    public boolean setEnabled(boolean enabled) throws RemoteException;
}
