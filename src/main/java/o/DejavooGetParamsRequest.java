/*
 * Binder stub base for the advertising-ID interface, with a static factory that turns a raw
 * IBinder into that interface.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

public abstract class DejavooGetParamsRequest extends AdsBinderStub implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // An in-process implementation is returned directly with no proxy; any other binder gets
        // an AdvertisingIdServiceProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (queryLocalInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) queryLocalInterface;
        }
        return new AdvertisingIdServiceProxy(iBinder);
    }
}
