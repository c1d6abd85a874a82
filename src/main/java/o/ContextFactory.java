/*
 * Picks a camera manager wrapper by the running Android API level: one implementation from API 29,
 * a factory-made one at 28, and a handler-based one below that.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

public final class ContextFactory {

    public static CameraApi.Wrapper create(Context context, Handler handler) {
        if (Build.VERSION.SDK_INT >= 29) {
            return new ManagerImplApi29(context);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return ManagerImplApi28.create(context);
        }
        // Only this pre-28 path uses the handler; the newer branches ignore it.
        return CameraManagerImpl.create(context, handler);
    }
}
