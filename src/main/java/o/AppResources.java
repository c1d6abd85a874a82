package o;

import android.content.res.Resources;

/** Resources that draw their own tinted vectors: a context holding them is not wrapped again (ThemeContextWrapper). */
class AppResources extends Resources {

    AppResources(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }
}
