package playstore;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import app.InstallReferrerServiceStub;

/**
 * Stand-in for the Play Store's install-referrer service (com.android.vending's
 * IGetInstallReferrerService, what app.InstallReferrerServiceStub.asInterface wraps). Not the real
 * store: it answers the referrer a test recorded for a package with recordInstall (install_referrer,
 * referrer_click_timestamp_seconds, install_begin_timestamp_seconds), and an empty referrer for a
 * package it never installed. Bind it in a test with ShadowApplication.setComponentNameAndServiceForBindService.
 */
public final class PlayReferrerService extends InstallReferrerServiceStub {
    private final Map<String, Bundle> installs = new HashMap<>();

    public synchronized void recordInstall(String packageName, String referrer, long clickSeconds, long installSeconds) {
        Bundle answer = new Bundle();
        answer.putString("install_referrer", referrer);
        answer.putLong("referrer_click_timestamp_seconds", clickSeconds);
        answer.putLong("install_begin_timestamp_seconds", installSeconds);
        installs.put(packageName, answer);
    }

    @Override
    public synchronized Bundle getInstallReferrer(Bundle request) {
        String packageName = request == null ? null : request.getString("package_name");
        Bundle known = installs.get(packageName);
        if (known != null) {
            return new Bundle(known);
        }
        Bundle none = new Bundle();
        none.putString("install_referrer", "");
        none.putLong("referrer_click_timestamp_seconds", 0L);
        none.putLong("install_begin_timestamp_seconds", 0L);
        return none;
    }

    @Override
    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != TRANSACTION_GET_INSTALL_REFERRER) {
            return false;
        }
        Bundle request = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
        Bundle answer = getInstallReferrer(request);
        reply.writeNoException();
        reply.writeInt(1);
        answer.writeToParcel(reply, 1);
        return true;
    }
}
