/*
 * Binder interface that exchanges one Bundle for another in a single remote call.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleService extends IInterface {
    Bundle call(Bundle bundle) throws RemoteException;
}
