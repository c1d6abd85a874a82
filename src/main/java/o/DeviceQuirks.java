/*
 * Gives one listed device, matched by its upper-cased Build.DEVICE name, a 0.75 scale; every other
 * device gets 1.0.
 */
package o;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

public class DeviceQuirks implements DeviceProfile {

    private static final List<java.lang.String> SPECIAL_DEVICES = Arrays.asList("A3Y17LTE");

    public static boolean isSpecialDevice() {
        // Upper-casing the device name lets it match the upper-case list entry whatever case
        // Build.DEVICE uses.
        return SPECIAL_DEVICES.contains(Build.DEVICE.toUpperCase());
    }

    public static float getScale() {
        if ("A3Y17LTE".equals(Build.DEVICE.toUpperCase())) {
            return 0.75f;
        } else {
            return 1.0f;
        }
    }

}
