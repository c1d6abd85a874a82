package o;

import android.content.Context;
import android.content.res.Resources;

/** The resources a ThemeContextWrapper answers: those of the context it wraps. */
final class WrappedResources extends Resources {
    WrappedResources(Context context, Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }
}
