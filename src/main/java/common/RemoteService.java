package common;

import android.os.RemoteException;

/** The measurement service as its client calls it (the Play services module hands it in). */
interface RemoteService {
    void sendConsentSettings(ConsentSettings settings) throws RemoteException;
}
