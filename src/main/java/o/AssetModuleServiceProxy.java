package o;

import android.os.IBinder;

/**
 * Client proxy of the asset module service (IAssetModuleService), under the name its stub uses;
 * an ordinary binder proxy, not a device call.
 */
final class AssetModuleServiceProxy extends app.RemoteProxy implements IAssetModuleService {
    AssetModuleServiceProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }
}
