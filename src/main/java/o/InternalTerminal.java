/*
 * Binder interface with one remote call, getMap, that returns a Map across processes. The Stub
 * serves transaction code 1 by calling its own getMap and writing the result. The Proxy sends the
 * interface token, transacts code 1 and reads back an exception header and the map. Both sides
 * must use the same descriptor string, which the service side checks.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface InternalTerminal extends IInterface {
    int MODE_SECOND = 2;
    int MODE_FIRST = 1;

    Map getMap() throws RemoteException;

    abstract class Stub extends Binder implements InternalTerminal {
        public Stub() {
            attachInterface(this, "com.dejavoo.dvpay.IInternalTerminal");
        }

        /**
         * Returns null for a null binder, the object itself when it is a local implementation in
         * the same process, and otherwise a Proxy that makes remote calls.
         */
        public static InternalTerminal asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.dejavoo.dvpay.IInternalTerminal");
            if (localInterface != null && localInterface instanceof InternalTerminal) {
                return (InternalTerminal) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != 1) {
                // 1598968902 is the interface descriptor transaction
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString("com.dejavoo.dvpay.IInternalTerminal");
                return true;
            }
            // Throws a SecurityException if the caller did not write the matching interface token
            // first.
            parcel.enforceInterface("com.dejavoo.dvpay.IInternalTerminal");
            Map map = getMap();
            // The no-exception header must come before the map, because the proxy's readException
            // reads it first.
            parcel2.writeNoException();
            parcel2.writeMap(map);
            return true;
        }

        static final class Proxy implements InternalTerminal {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // o.InternalTerminal
            public final Map getMap() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.dejavoo.dvpay.IInternalTerminal");
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    // Uses this class's loader so the map can hold custom Parcelable values.
                    return obtain2.readHashMap(getClass().getClassLoader());
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
