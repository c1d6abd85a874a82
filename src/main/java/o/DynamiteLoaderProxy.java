package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder client proxy for the IDynamiteLoader interface. The argument order in each method and the
 * transaction codes 2 to 8 passed to call must match what the remote side reads; changing either
 * breaks the call.
 */
public final class DynamiteLoaderProxy extends ParcelProxy implements DynamiteLoader {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final WrappedObject loadModule(WrappedObject wrapper, java.lang.String name, int version) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(version);
        // The reply is recycled only after its binder has been read, because a recycled Parcel
        // must not be read again.
        Parcel reply = call(2, data);
        WrappedObject result = WrappedObject.Adapter.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int getModuleVersion(WrappedObject wrapper, java.lang.String name, boolean flag) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, wrapper);
        data.writeString(name);
        ParcelWriter.writeBoolean(data, flag);
        Parcel reply = call(3, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final WrappedObject loadModuleV2(WrappedObject wrapper, java.lang.String name, int version) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(version);
        Parcel reply = call(4, data);
        WrappedObject result = WrappedObject.Adapter.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int getModuleVersionV2(WrappedObject wrapper, java.lang.String name, boolean flag) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, wrapper);
        data.writeString(name);
        ParcelWriter.writeBoolean(data, flag);
        Parcel reply = call(5, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getLoaderVersion() throws RemoteException {
        // Only what obtainData prepares is sent; this call takes no arguments.
        Parcel reply = call(6, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final WrappedObject loadModuleV3(WrappedObject wrapper, java.lang.String name, boolean flag, long value) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, wrapper);
        data.writeString(name);
        ParcelWriter.writeBoolean(data, flag);
        // The long follows the flag; this is the only call that sends both.
        data.writeLong(value);
        Parcel reply = call(7, data);
        WrappedObject result = WrappedObject.Adapter.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final WrappedObject loadModuleWithLoader(WrappedObject wrapper, java.lang.String name, int version, WrappedObject loader) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(version);
        // The loader interface is written after the version, as the last argument.
        ParcelWriter.writeInterface(data, loader);
        Parcel reply = call(8, data);
        WrappedObject result = WrappedObject.Adapter.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
