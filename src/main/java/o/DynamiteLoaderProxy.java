/*
 * Client half of a Binder interface for loading modules. Each method sends a parcel from
 * obtainRequest through transact with a fixed code, filled with its arguments in parameter order.
 * It then reads one value from the reply and recycles the reply before returning. Methods
 * returning a wrapper turn the reply's binder into an ObjectWrapper through
 * ObjectWrapperStub.asInterface; the others read an int.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder client proxy for the IDynamiteLoader interface. The argument order in each method and the
 * transaction codes 2 to 8 passed to transact must match what the remote side reads; changing either
 * breaks the call.
 */
public final class DynamiteLoaderProxy extends AdsBinderProxy implements DynamiteLoader {
    public DynamiteLoaderProxy(IBinder iBinder) {
        // The interface descriptor string is handed to the base class together with the remote
        // binder.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final ObjectWrapper loadModule(ObjectWrapper wrapper, java.lang.String name, int version) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(version);
        Parcel reply = transact(2, data);
        // The result is read out before recycle below, since a recycled parcel goes back to the
        // pool and may be reused.
        ObjectWrapper result = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int getModuleVersion(ObjectWrapper wrapper, java.lang.String name, boolean flag) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        // The boolean goes through ParcelUtils.writeBoolean, so the remote side must read it with
        // the matching encoding.
        ParcelUtils.writeBoolean(data, flag);
        Parcel reply = transact(3, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper loadModuleV2(ObjectWrapper wrapper, java.lang.String name, int version) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(version);
        Parcel reply = transact(4, data);
        ObjectWrapper result = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int getModuleVersionV2(ObjectWrapper wrapper, java.lang.String name, boolean flag) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        ParcelUtils.writeBoolean(data, flag);
        Parcel reply = transact(5, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getLoaderVersion() throws RemoteException {
        // Takes no arguments: the request holds only what obtainRequest puts in it.
        Parcel reply = transact(6, obtainRequest());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper loadModuleV3(ObjectWrapper wrapper, java.lang.String name, boolean flag, long value) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        ParcelUtils.writeBoolean(data, flag);
        // The long follows the boolean, matching the parameter order.
        data.writeLong(value);
        Parcel reply = transact(7, data);
        ObjectWrapper result = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper loadModuleWithLoader(ObjectWrapper wrapper, java.lang.String name, int version, ObjectWrapper loader) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(version);
        // The second wrapper is written last, after the version.
        ParcelUtils.writeStrongInterface(data, loader);
        Parcel reply = transact(8, data);
        ObjectWrapper result = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
