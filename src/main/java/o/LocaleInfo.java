package o;

import android.content.Context;
import android.view.View;

/** The language of the app's texts: its context and whether it is written left to right. */
public final class LocaleInfo {
    public final Context context;
    public final boolean leftToRight;

    public LocaleInfo(Context context) {
        this.context = context;
        this.leftToRight = context == null
                || context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
    }
}
