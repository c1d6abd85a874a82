package app;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The Play Store's install-referrer service (IGetInstallReferrerService): the referrer of this install. */
public interface InstallReferrerService extends IInterface {
    String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    int TRANSACTION_GET_INSTALL_REFERRER = 1;

    Bundle getInstallReferrer(Bundle request) throws RemoteException;
}
