/*
 * Defines a Binder interface with a single call, getMap, that returns a Map across process
 * boundaries. The serving side subclasses Stub and answers incoming transactions in onTransact.
 * asInterface gives callers either the in-process object or a Proxy that packs the call into a
 * Parcel. Both sides must use the same descriptor string and transaction code, or enforceInterface
 * and the switch will not match.
 */
package app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface IInternalTerminal extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IInternalTerminal {

        public Stub() {
            // Registers this object under the descriptor so queryLocalInterface on the same binder
            // returns it directly, which lets asInterface skip the Proxy within one process.
            this.attachInterface(this, "com.dejavoo.aura.app.IInternalTerminal");
        }

        /**
         * Cast an IBinder object into an IInternalTerminal interface, generating a proxy if
         * needed.
         */
        public static IInternalTerminal asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                final IInterface iin = obj.queryLocalInterface("com.dejavoo.aura.app.IInternalTerminal");
                // A local object registered under the matching descriptor is used as is; any other
                // binder, such as one from another process, is wrapped in a Proxy.
                return (iin != null && iin instanceof IInternalTerminal) ? ((IInternalTerminal) iin) : new Proxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.dejavoo.aura.app.IInternalTerminal");
                    return true;
                }
                case TRANSACTION_getMap: {
                    // Throws if the leading interface token differs from this descriptor; the
                    // Proxy writes that token first on every getMap call.
                    data.enforceInterface("com.dejavoo.aura.app.IInternalTerminal");
                    Map result = this.getMap();
                    // The no-exception header must come before the map, because the Proxy calls
                    // readException before readHashMap and reads fields in the same order they
                    // were written.
                    reply.writeNoException();
                    reply.writeMap(result);
                    return true;
                }
                default: {
                    // Any other code is passed to the Binder default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        static final class Proxy implements IInternalTerminal {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Map getMap() {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.dejavoo.aura.app.IInternalTerminal");
                        this.remote.transact(TRANSACTION_getMap, _data, _reply, 0);
                        _reply.readException();
                        // Reads with this class's loader so that map values of app classes can be
                        // unparceled.
                        Map _result = _reply.readHashMap(getClass().getClassLoader());
                        return _result;
                    } finally {
                        // Both parcels are recycled on success and on failure alike, returning
                        // them to the shared Parcel pool.
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable t) {
                    // Any failure, including a RemoteException from transact, reaches the caller
                    // unchanged even though getMap declares no checked exceptions.
                    throw sneakyThrow(t);
                }
            }

            // Rethrows a checked exception such as RemoteException without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }
        }

        /**
         * The only call code; the Proxy sends it and onTransact dispatches on it, so both sides
         * must agree on its value.
         */
        static final int TRANSACTION_getMap = (IBinder.FIRST_CALL_TRANSACTION);
    }

    Map getMap();
}
