/*
 * Adds each file's path to a context's AssetManager while holding the class lock, so only one
 * install runs at a time.
 */
package app;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

final class AssetPathInstaller {

    // Adds every file's path to the context's assets through reflection.
    static final void installAssetPaths(Context context, Set<File> set) {
        // The class lock keeps concurrent installs from interleaving their addAssetPath calls on
        // the shared AssetManager.
        synchronized (AssetPathInstaller.class) {
            AssetManager assets = context.getAssets();
            Iterator<File> it = set.iterator();
            while (it.hasNext()) {
                ReflectionUtils.Companion.invokeMethod(assets, "addAssetPath", Integer.class, java.lang.String.class, it.next().getPath());
            }
        }
    }
}
