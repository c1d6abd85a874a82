package o;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AssetModuleServiceStub extends Binder2 implements IAssetModuleService {
    /**
     * A null binder gives null. A local binder returns its in-process implementation; otherwise
     * the binder is wrapped in an AssetModuleServiceProxy. The descriptor must match the service side exactly.
     */
    public static IAssetModuleService read(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        if (queryLocalInterface instanceof IAssetModuleService) {
            return (IAssetModuleService) queryLocalInterface;
        }
        return new AssetModuleServiceProxy(iBinder);
    }

    protected AssetModuleServiceStub() {
        super(null);
    }
}
