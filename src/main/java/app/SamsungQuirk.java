/*
 * Flags two specific Samsung models as affected and tests whether a quirk config is a
 * CompatPadding.
 */
package app;

import android.os.Build;
import o.Quirk;

import java.util.Arrays;
import java.util.List;

public class SamsungQuirk implements Quirk {
    private static final List<java.lang.String> models = Arrays.asList(new java.lang.String[]{"SM-J710MN", "SM-T580"});

    // True on the Samsung models listed above.
    public static boolean isAffectedDevice() {
        // Both brand and model are upper-cased, so lowercase strings still match the list.
        return "SAMSUNG".equals(Build.BRAND.toUpperCase()) && models.contains(Build.MODEL.toUpperCase());
    }

    public static boolean isCompatPadding(QuirkConfig config) {
        return config instanceof CompatPadding;
    }
}
