/*
 * Defines a Binder IPC contract of seven integer-based calls and both of its sides: Stub, which a
 * service subclasses to receive transactions, and Proxy, which a client wraps around a remote
 * IBinder. Each Proxy method writes the interface token and its arguments into a Parcel, sends
 * them under a fixed code from 1 to 7, then reads the exception header and any result from the
 * reply. Stub.onTransact decodes the same codes, checks the token, calls the matching abstract
 * method and writes the reply in the same order. Both sides must agree on every code and on the
 * order of reads and writes, or values are misread.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPrinterAPI extends IInterface {
    abstract class Stub extends Binder implements IPrinterAPI {
        /**
         * Attaching itself under the descriptor lets a query for this interface inside the same
         * process return this object directly instead of a proxy.
         */
        public Stub() { attachInterface(this, "android.binder.aidl.IPrinterAPI"); }
        /**
         * Returns true for each handled code; any other code falls through to Binder's default
         * handling, whose result is returned unchanged.
         */
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int[] counts;
            switch (code) {
                case 1:
                    // enforceInterface rejects a parcel whose leading token differs from the
                    // descriptor, so a call written for another interface is never decoded as this
                    // one.
                    data.enforceInterface("android.binder.aidl.IPrinterAPI");
                    int result = print(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 2:
                    data.enforceInterface("android.binder.aidl.IPrinterAPI");
                    int status = getStatus(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
                case 3:
                    data.enforceInterface("android.binder.aidl.IPrinterAPI");
                    // Only the array length crosses to the service. A length of -1 means the
                    // caller passed null; any other length creates a zeroed array for getCounts to
                    // fill.
                    int len = data.readInt();
                    if (len < 0) {
                        counts = null;
                    } else {
                        counts = new int[len];
                    }
                    int res = getCounts(counts);
                    reply.writeNoException();
                    reply.writeInt(res);
                    // The filled array is sent back after the result, in that order, because the
                    // proxy reads the result first and the array second.
                    reply.writeIntArray(counts);
                    return true;
                case 4:
                    data.enforceInterface("android.binder.aidl.IPrinterAPI");
                    int _result = getCount();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 5:
                    data.enforceInterface("android.binder.aidl.IPrinterAPI");
                    // Arguments are read in the order the proxy writes them, start before end;
                    // Java evaluates the two readInt calls left to right.
                    setRange(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("android.binder.aidl.IPrinterAPI");
                    setMode(data.readInt());
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("android.binder.aidl.IPrinterAPI");
                    int value = getValue(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(value);
                    return true;
                // For this code the stub replies with only the descriptor string, without checking
                // a token or writing an exception header.
                case 1598968902:
                    reply.writeString("android.binder.aidl.IPrinterAPI");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Proxy turns each interface call into a blocking transaction on the held binder; flags 0
         * means the call waits until the service replies.
         */
        public static final class Proxy implements IPrinterAPI {
            private IBinder remote;
            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override public final IBinder asBinder() {
                return remote;
            }
            @Override public final int print(byte[] data) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, so they go
                // back even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("android.binder.aidl.IPrinterAPI");
                    _data.writeByteArray(data);
                    remote.transact(1, _data, _reply, 0);
                    // readException rethrows an exception the service reported in the reply
                    // header, before any result is read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override public final int getStatus(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("android.binder.aidl.IPrinterAPI");
                    _data.writeInt(type);
                    remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public final int getCounts(int[] counts) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("android.binder.aidl.IPrinterAPI");
                    // The service sees -1 as a null array and passes null to getCounts.
                    if (counts == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(counts.length);
                    }
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // readIntArray copies the returned values into the caller's own array, so the
                    // counts reach the caller through its argument and not the return value.
                    _reply.readIntArray(counts);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override public final int getCount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("android.binder.aidl.IPrinterAPI");
                    remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override public final void setRange(int start, int end) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.binder.aidl.IPrinterAPI");
                    _data.writeInt(start);
                    _data.writeInt(end);
                    remote.transact(5, _data, _reply, 0);
                    // A void call still reads the reply so that an exception raised by the service
                    // reaches this caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public final void setMode(int headUpdate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.binder.aidl.IPrinterAPI");
                    _data.writeInt(headUpdate);
                    remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public final int getValue(int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("android.binder.aidl.IPrinterAPI");
                    _data.writeInt(index);
                    remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Implemented by the service behind Stub and forwarded by Proxy; each call can throw
     * RemoteException when the transaction itself fails.
     */
    int print(byte[] bytes) throws RemoteException;

    int getStatus(int type) throws RemoteException;

    /**
     * The array is filled in place, and its length decides how many values travel back from the
     * service.
     */
    int getCounts(int[] counts) throws RemoteException;

    int getCount() throws RemoteException;

    void setRange(int start, int end) throws RemoteException;

    void setMode(int headUpdate) throws RemoteException;

    int getValue(int index) throws RemoteException;
}
