package o;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The dynamite module loader's binder interface (IDynamiteLoaderV2), as its proxy
 * o.DejavooGetCardResponse$Builder calls it.
 */
public interface ModuleLoaderService extends IInterface {
    ObjectWrapper loadModule(ObjectWrapper wrappedContext, java.lang.String moduleId, int reserved, ObjectWrapper remoteFinalDebugViewParent) throws RemoteException;

    ObjectWrapper loadModuleWithOptions(ObjectWrapper wrappedContext, java.lang.String moduleId, int reserved, ObjectWrapper remoteFinalDebugViewParent) throws RemoteException;
}
