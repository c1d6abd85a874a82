package o;

import android.os.IInterface;

/**
 * The Play Core asset module service interface (IAssetModuleService), under the name its stub
 * uses; an ordinary binder interface, not a device call.
 */
public interface IAssetModuleService extends IInterface {
}
