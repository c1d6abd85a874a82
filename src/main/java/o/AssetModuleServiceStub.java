package o;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AssetModuleServiceStub extends Binder2 implements getVersion {
    /**
     * A null binder gives null. A local binder returns its in-process implementation; otherwise
     * the binder is wrapped in an AssetModuleServiceProxy. The descriptor must match the service side exactly.
     */
    public static getVersion read(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        if (queryLocalInterface instanceof getVersion) {
            return (getVersion) queryLocalInterface;
        }
        return new AssetModuleServiceProxy(iBinder);
    }

    protected AssetModuleServiceStub() {
        super(null);
    }
}
