/*
 * Wraps a Context so that getResources and getAssets come from a WrappedResources built over the
 * base resources. This happens only below API level 21 and only for contexts not already wrapped.
 * Wrappers are cached in a static list of weak references guarded by CACHE_LOCK. One base context
 * reuses its wrapper while that wrapper is still reachable, and the cache does not keep it alive.
 */
package o;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ThemeContextWrapper extends ContextWrapper {
    private static final Object CACHE_LOCK = new Object();
    private static ArrayList<WeakReference<ThemeContextWrapper>> sWrappers;
    private final Resources mResources;
    private final Resources.Theme mTheme;

    public static Context wrap(Context context) {
        // Despite its name, true means the context still needs wrapping: it is not a wrapper, its
        // resources are neither WrappedResources nor AppResources, and the SDK is below 21.
        boolean isContextWrapped = !(context instanceof ThemeContextWrapper) && !(context.getResources() instanceof WrappedResources) && !(context.getResources() instanceof AppResources) && Build.VERSION.SDK_INT < 21;

        if(!isContextWrapped) {
            return context;
        } else {
            synchronized(CACHE_LOCK) {
                // The first call only creates the list, so it goes straight to making a new
                // wrapper.
                if(sWrappers == null) {
                    sWrappers = new ArrayList<>();
                } else {
                    // drop references whose wrapper has been collected
                    for(int i = sWrappers.size() - 1; i >= 0; --i) {
                        final WeakReference<ThemeContextWrapper> ref = sWrappers.get(i);
                        if(ref == null || ref.get() == null) {
                            sWrappers.remove(i);
                        }
                    }

                    for(int i = sWrappers.size() - 1; i >= 0; --i) {
                        final WeakReference<ThemeContextWrapper> ref = sWrappers.get(i);
                        ThemeContextWrapper w = ref != null?ref.get():null;
                        // Matching is by identity of the base context, newest entry first.
                        if(w != null && w.getBaseContext() == context) {
                            return w;
                        }
                    }
                }

                ThemeContextWrapper wrapped = new ThemeContextWrapper(context);
                sWrappers.add(new WeakReference<>(wrapped));
                return wrapped;
            }
        }
    }

    private ThemeContextWrapper(Context base) {
        super(base);
        this.mResources = new WrappedResources(this, base.getResources());
        // mTheme is always null, so getTheme and setTheme always use the base ContextWrapper
        // behavior.
        this.mTheme = null;
    }

    @Override
    public Resources.Theme getTheme() {
        return this.mTheme == null?super.getTheme():this.mTheme;
    }

    @Override
    public void setTheme(int resid) {
        if(this.mTheme == null) {
            super.setTheme(resid);
        } else {
            this.mTheme.applyStyle(resid, true);
        }

    }

    @Override
    public Resources getResources() {
        return this.mResources;
    }

    @Override
    public AssetManager getAssets() {
        return this.mResources.getAssets();
    }

    @Override
    public void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }
}
