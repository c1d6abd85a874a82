package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * The theme checks a styled view runs before it reads its attributes (Material's ThemeEnforcement):
 * the theme must be an AppCompat one, and each text appearance a style names must be set.
 */
public final class ThemeChecks {
    public static final ThemeChecks INSTANCE = new ThemeChecks();

    private ThemeChecks() {
    }

    public void checkTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        try {
            if (!a.hasValue(0)) {
                throw new IllegalArgumentException("The style on this component requires your app theme to be Theme.AppCompat (or a descendant).");
            }
        } finally {
            a.recycle();
        }
    }

    public void checkAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int[] textAppearanceIndices) {
        if (textAppearanceIndices == null || textAppearanceIndices.length == 0) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
        try {
            for (int index : textAppearanceIndices) {
                if (a.getResourceId(index, -1) == -1) {
                    throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute.");
                }
            }
        } finally {
            a.recycle();
        }
    }
}
