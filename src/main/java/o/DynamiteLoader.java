/*
 * Declares the remote calls for asking a module loader in another process for module versions and
 * loaded modules; objects cross the binder as ObjectWrapper handles, and any call can fail with
 * RemoteException.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The dynamite module loader's binder interface (IDynamiteLoader) that o.DynamiteLoaderProxy calls
 * with transaction codes 2 to 8.
 */
public interface DynamiteLoader extends IInterface {
    /**
     * Hands back the loaded module as a wrapped handle, not the object itself.
     */
    ObjectWrapper loadModule(ObjectWrapper wrapper, java.lang.String name, int version) throws RemoteException;

    int getModuleVersion(ObjectWrapper wrapper, java.lang.String name, boolean flag) throws RemoteException;

    ObjectWrapper loadModuleV2(ObjectWrapper wrapper, java.lang.String name, int version) throws RemoteException;

    int getModuleVersionV2(ObjectWrapper wrapper, java.lang.String name, boolean flag) throws RemoteException;

    /**
     * The only call here that takes no arguments.
     */
    int getLoaderVersion() throws RemoteException;

    ObjectWrapper loadModuleV3(ObjectWrapper wrapper, java.lang.String name, boolean flag, long value) throws RemoteException;

    /**
     * Passes a second wrapped handle, the loader, beside the first.
     */
    ObjectWrapper loadModuleWithLoader(ObjectWrapper wrapper, java.lang.String name, int version, ObjectWrapper loader) throws RemoteException;
}
