/*
 * Defines a Binder interface for a remote barcode service and its two ends: a Stub that a service
 * subclasses to receive calls, and a Proxy that a client holds to send them. Each method has a
 * fixed transaction code, from 1 for registerCallback to 6 for setSurface. The Proxy writes an
 * interface token and then the arguments in the order the Stub's onTransact reads them. Changing a
 * code, the argument order or the descriptor string on one side alone breaks every call between
 * the two ends.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

/**
 * start and stop declare no RemoteException, so the Proxy rethrows transport failures from them
 * without wrapping them.
 */
public interface IBarcodeService extends IInterface
{
    void registerCallback(final int p0, final IBarcodeCallback p1) throws RemoteException;
    
    void release() throws RemoteException;
    
    void setMode(final int p0) throws RemoteException;
    
    void setSurface(final Surface p0) throws RemoteException;
    
    void start();
    
    void stop();
    
    public abstract static class Stub extends Binder implements IBarcodeService
    {
        public Stub() {
            // Registering under the descriptor lets queryLocalInterface on this binder return the
            // object itself to callers in the same process.
            this.attachInterface(this, "android.binder.aidl.IBarcodeService");
        }
        
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // For this one code the reply holds only the descriptor string, with no exception
            // header, and no service method runs.
            if (code != 1598968902) {
                handled: {
                    switch (code) {
                        default: {
                            // Codes other than 1 to 6 go to Binder's default handling, which
                            // decides the return value.
                            return super.onTransact(code, data, reply, flags);
                        }
                        case 6: {
                            // Throws if the caller wrote a different interface token, so a
                            // mismatched client never reaches the method.
                            data.enforceInterface("android.binder.aidl.IBarcodeService");
                            Surface surface;
                            // A leading int says whether a Surface follows: 0 means null, and
                            // anything else means a Surface was written after it. This matches
                            // setSurface in the Proxy.
                            if (data.readInt() != 0) {
                                surface = android.view.Surface.CREATOR.createFromParcel(data);
                            }
                            else {
                                surface = null;
                            }
                            this.setSurface(surface);
                            break;
                        }
                        case 5: {
                            data.enforceInterface("android.binder.aidl.IBarcodeService");
                            this.setMode(data.readInt());
                            break;
                        }
                        case 4: {
                            data.enforceInterface("android.binder.aidl.IBarcodeService");
                            this.release();
                            break;
                        }
                        case 3: {
                            data.enforceInterface("android.binder.aidl.IBarcodeService");
                            this.stop();
                            break;
                        }
                        case 2: {
                            data.enforceInterface("android.binder.aidl.IBarcodeService");
                            this.start();
                            break;
                        }
                        case 1: {
                            data.enforceInterface("android.binder.aidl.IBarcodeService");
                            final int id = data.readInt();
                            // The id is read before the binder because registerCallback in the
                            // Proxy writes them in that order.
                            final IBinder binder = data.readStrongBinder();
                            IInterface callback = null;
                            resolve: {
                                if (binder == null) {
                                    callback = null;
                                    break resolve;
                                }
                                // In the same process this returns the callback object itself.
                                // Across processes it is null, and the binder is wrapped in a
                                // proxy so that calls travel back over Binder.
                                callback = binder.queryLocalInterface("android.binder.aidl.IBarcodeCallback");
                                if (callback == null || !(callback instanceof IBarcodeCallback)) {
                                    callback = new IBarcodeCallback.Stub.Proxy(binder);
                                    break resolve;
                                }
                                break resolve;
                            }
                            this.registerCallback(id, (IBarcodeCallback)callback);
                            break;
                        }
                    }
                    break handled;
                }
                // Reached after each handled code from 1 to 6; it marks a normal return, so
                // readException in the Proxy finds no error.
                reply.writeNoException();
                return true;
            }
            reply.writeString("android.binder.aidl.IBarcodeService");
            return true;
        }
        
        /**
         * Client end: each call obtains a request Parcel and a reply Parcel, writes the token and
         * the arguments, and sends them with flags 0. Both Parcels are recycled in finally, even
         * when the transaction throws.
         */
        public static final class Proxy implements IBarcodeService
        {
            /**
             * The binder that every transaction goes to and that asBinder returns; it is set only
             * in the constructor.
             */
            private IBinder remote;
            
            public Proxy(final IBinder remote) {
                this.remote = remote;
            }
            
            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
            
            @Override
            public final void registerCallback(final int id, final IBarcodeCallback barcodeCallback) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.binder.aidl.IBarcodeService");
                    data.writeInt(id);
                    IBinder binder;
                    // A null callback is sent as a null binder, which the Stub turns back into a
                    // null callback.
                    if (barcodeCallback != null) {
                        binder = barcodeCallback.asBinder();
                    }
                    else {
                        binder = null;
                    }
                    data.writeStrongBinder(binder);
                    // Flags 0 makes this a two-way call, so it blocks until the service has run
                    // registerCallback and replied.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply; after
                    // writeNoException it returns without throwing.
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public final void release() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.binder.aidl.IBarcodeService");
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public final void setMode(final int mode) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.binder.aidl.IBarcodeService");
                    data.writeInt(mode);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public final void setSurface(final Surface surface) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.binder.aidl.IBarcodeService");
                    // Writes 1 and then the Surface, or only 0 for null, so the Stub can tell the
                    // two cases apart.
                    if (surface != null) {
                        data.writeInt(1);
                        surface.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public final void start() {
                try {
                    final Parcel data = Parcel.obtain();
                    final Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("android.binder.aidl.IBarcodeService");
                        this.remote.transact(2, data, reply, 0);
                        reply.readException();
                    }
                    finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                catch (Throwable t) {
                    // start cannot declare RemoteException, so any Throwable, checked or not, is
                    // rethrown unchanged through rethrowUnchecked rather than wrapped.
                    throw rethrowUnchecked(t);
                }
            }
            
            @Override
            public final void stop() {
                try {
                    final Parcel data = Parcel.obtain();
                    final Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("android.binder.aidl.IBarcodeService");
                        this.remote.transact(3, data, reply, 0);
                        reply.readException();
                    }
                    finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                catch (Throwable t) {
                    throw rethrowUnchecked(t);
                }
            }

            // rethrows any throwable, checked ones included, without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
                // The cast to T is erased at runtime, so the original object is thrown. The
                // RuntimeException return type only lets callers write throw, so the compiler sees
                // that the calling method ends there.
                throw (T) thrown;
            }
        }
    }
}
