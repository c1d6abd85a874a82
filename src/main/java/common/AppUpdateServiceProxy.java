package common;

import android.os.IBinder;

/** Client side of common.AppUpdateServiceApi over a remote binder. */
final class AppUpdateServiceProxy extends o.AdsBinderProxy implements AppUpdateServiceApi {
    AppUpdateServiceProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }
}
