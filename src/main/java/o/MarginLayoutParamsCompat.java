/*
 * Reads and writes the start and end margins of MarginLayoutParams. On API 17 and later it uses
 * the relative-margin methods; on older versions it falls back to the left and right fields.
 */
package o;

import android.os.Build;
import android.view.ViewGroup;

public final class MarginLayoutParamsCompat {

    public static int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
        // Below API 17, start always maps to leftMargin and end to rightMargin, whatever the
        // layout direction.
        if (Build.VERSION.SDK_INT >= 17) {
            return marginLayoutParams.getMarginStart();
        } else {
            return marginLayoutParams.leftMargin;
        }
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
        if (Build.VERSION.SDK_INT >= 17) {
            return marginLayoutParams.getMarginEnd();
        } else {
            return marginLayoutParams.rightMargin;
        }
    }

    /**
     * Setters follow the same split, so a value set on an old device lands in leftMargin or
     * rightMargin.
     */
    public static void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        if (Build.VERSION.SDK_INT >= 17) {
            marginLayoutParams.setMarginStart(i);
        } else {
            marginLayoutParams.leftMargin = i;
        }
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        if (Build.VERSION.SDK_INT >= 17) {
            marginLayoutParams.setMarginEnd(i);
        } else {
            marginLayoutParams.rightMargin = i;
        }
    }
}
