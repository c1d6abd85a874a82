/*
 * Binder proxy for a module-loader interface. Both methods marshal a wrapped context, a module id,
 * an int and a second wrapper into one request. Each sends that request with its own transaction
 * code and turns the returned binder into an ObjectWrapper.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DejavooGetCardResponse$Builder extends AdsBinderProxy implements ModuleLoaderService {
    public DejavooGetCardResponse$Builder(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final ObjectWrapper loadModule(ObjectWrapper wrappedContext, java.lang.String moduleId, int reserved, ObjectWrapper remoteFinalDebugViewParent) throws RemoteException {
        Parcel data = obtainRequest();
        // Argument order must match what the remote side reads: wrapper, string, int, wrapper.
        ParcelUtils.writeStrongInterface(data, wrappedContext);
        data.writeString(moduleId);
        data.writeInt(reserved);
        ParcelUtils.writeStrongInterface(data, remoteFinalDebugViewParent);
        // Transaction code 2 selects this call; loadModuleWithOptions sends the same payload with
        // code 3.
        Parcel reply = transact(2, data);
        // The binder is read out before the reply parcel is recycled.
        ObjectWrapper result = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper loadModuleWithOptions(ObjectWrapper wrappedContext, java.lang.String moduleId, int reserved, ObjectWrapper remoteFinalDebugViewParent) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeStrongInterface(data, wrappedContext);
        data.writeString(moduleId);
        data.writeInt(reserved);
        ParcelUtils.writeStrongInterface(data, remoteFinalDebugViewParent);
        Parcel reply = transact(3, data);
        ObjectWrapper result = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
