/*
 * Turns a bound service's IBinder into an app-update service object. It returns the local
 * implementation when the binder lives in this process, and wraps a remote binder in a proxy
 * otherwise.
 */
package common;

import android.os.IBinder;
import android.os.IInterface;

final class AppUpdateServiceConverter implements BinderConverter {
  static final BinderConverter INSTANCE = new AppUpdateServiceConverter();

  @Override
  public Object convert(IBinder service) {
    if (service == null) {
      return null;
    }
    IInterface iface = service.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    // queryLocalInterface gives back the in-process object only when the service runs in the same
    // process. Otherwise it returns null, which fails this check and leads to the proxy.
    if (iface instanceof AppUpdateServiceApi) {
      return (AppUpdateServiceApi) iface;
    } else {
      return new AppUpdateServiceProxy(service);
    }
  }

  private AppUpdateServiceConverter() {
  }
}
