package app;

import android.content.Context;
import android.view.View;

/** The app's language as the reports lay it out: the context its texts come from, and its direction. */
public final class LanguageHelper {
    public final Context context;
    public final boolean leftToRight;

    public LanguageHelper(Context context) {
        this.context = context;
        this.leftToRight = context == null
                || context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
    }
}
