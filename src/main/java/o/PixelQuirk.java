/*
 * Returns true only for the two manufacturer and model pairs checked, and only on API level 26 or
 * higher.
 */
package o;

import android.os.Build;

public class PixelQuirk implements Quirk {
    public static boolean needsWorkaround() {
        boolean isPixel = true;
        if (!("Google".equals(Build.MANUFACTURER) && "Pixel 2".equals(Build.MODEL))) {
            if (!("Google".equals(Build.MANUFACTURER) && "Pixel 3".equals(Build.MODEL))) {
                isPixel = false;
            }
        }
        return isPixel && Build.VERSION.SDK_INT >= 26;
    }
}
