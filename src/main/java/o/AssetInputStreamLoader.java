/*
 * Opens an input stream for an asset by reflectively calling a static method on a class resolved
 * at run time, and closes that stream on release. The asset manager and path given to the
 * constructor are held by the LoaderBase parent and passed to load.
 */
package o;

import android.content.res.AssetManager;
import android.graphics.ImageFormat;
import android.view.KeyEvent;

import java.io.IOException;
import java.io.InputStream;

public final class AssetInputStreamLoader extends LoaderBase {
    @Override // o.LoaderBase
    public final Class<InputStream> getType() {
        return InputStream.class;
    }

    @Override // o.LoaderBase
    protected final Object load(AssetManager assetManager, String str) {
        try {
            try {
                Object[] objArr = new Object[2];
                objArr[1] = str;
                objArr[0] = assetManager;
                // Arguments go in the order asset manager, then path, to match the parameter types
                // in the lookup. The null receiver means the method must be static.
                return ((Class) ClassLoaderHelper.resolve((char) (42209 - (KeyEvent.getMaxKeyCode() >> 16)), android.os.Process.myTid() >> 22, 13 - ImageFormat.getBitsPerPixel(0))).getMethod("", AssetManager.class, String.class).invoke(null, objArr);
            } catch (Throwable th) {
                // Reflection wraps failures of the invoked method, so the cause is rethrown to
                // surface the real error.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // o.LoaderBase
    protected final void release(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    public AssetInputStreamLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
