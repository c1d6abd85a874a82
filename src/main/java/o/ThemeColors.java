package o;

import android.content.Context;
import android.util.TypedValue;

/** Reads a colour of the theme (Material's MaterialAttributes copy); read is the shared reader. */
public final class ThemeColors {
    public static final ThemeColors read = new ThemeColors();

    private ThemeColors() {
    }

    /** The theme's colour for the attribute; an attribute the theme lacks is an error naming the view. */
    public int resolveColor(Context context, int attr, String viewName) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(viewName + " requires a value for the attribute " + attr);
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
