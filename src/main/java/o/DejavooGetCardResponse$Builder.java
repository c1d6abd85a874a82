package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for IDynamiteLoaderV2; the descriptor string must match the one the service checks.
 */
public final class DejavooGetCardResponse$Builder extends BinderProxy implements ModuleLoaderService {
    public DejavooGetCardResponse$Builder(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final RemoteObjectWrapper loadModule(RemoteObjectWrapper wrappedContext, java.lang.String moduleId, int reserved, RemoteObjectWrapper remoteFinalDebugViewParent) throws RemoteException {
        // Write order is the wire order the service reads: context, module id, int, then parent
        // wrapper.
        Parcel data = obtainParcel();
        BinderParcels.writeStrongInterface(data, wrappedContext);
        data.writeString(moduleId);
        data.writeInt(reserved);
        BinderParcels.writeStrongInterface(data, remoteFinalDebugViewParent);
        // Transaction code 2; the method below differs only in using code 3.
        Parcel reply = transactAndRead(2, data);
        RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The binder is read before the reply is recycled, because a recycled parcel must not be
        // read.
        reply.recycle();
        return result;
    }

    @Override
    public final RemoteObjectWrapper loadModuleWithOptions(RemoteObjectWrapper wrappedContext, java.lang.String moduleId, int reserved, RemoteObjectWrapper remoteFinalDebugViewParent) throws RemoteException {
        Parcel data = obtainParcel();
        BinderParcels.writeStrongInterface(data, wrappedContext);
        data.writeString(moduleId);
        data.writeInt(reserved);
        BinderParcels.writeStrongInterface(data, remoteFinalDebugViewParent);
        Parcel reply = transactAndRead(3, data);
        RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
