/*
 * Binder and IInterface whose asBinder and onTransact both throw NoSuchMethodError, so any
 * transaction or asBinder call fails.
 */
package app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class StubBinder extends Binder implements IInterface {
    @Override // android.os.IInterface
    public IBinder asBinder() {
        throw new NoSuchMethodError();
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }
}
