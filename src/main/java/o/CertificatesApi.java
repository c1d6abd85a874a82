package o;

import android.os.IInterface;
import android.os.RemoteException;

/** The Play services certificates service as o.GoogleCertificatesApiProxy calls it (transactions 5, 6, 7). */
public interface CertificatesApi extends IInterface {
    boolean check(DejavooCardType query, ObjectWrapper packageManager) throws RemoteException;

    DejavooCardHolderVerificationMethod lookup(LookupRequest request) throws RemoteException;

    boolean read() throws RemoteException;
}
