/*
 * Camera quirk check that holds only when the device name, lowercased, is one of two listed
 * devices and the camera's reported hardware level is in an allowed set.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public final class SupportedHardwareCheck implements Quirk {
    private static final Set<java.lang.String> SUPPORTED_DEVICES;
    private static final Set<Integer> SUPPORTED_LEVELS = new HashSet();

    static {
        java.lang.String[] strArr = {"heroqltevzw", "heroqltetmo"};
        SUPPORTED_DEVICES = new HashSet(Arrays.asList(strArr));
        SUPPORTED_LEVELS.add(Integer.valueOf(1));
        // Level 3 joins the allowed set only on API 24 and above, while level 1 is always allowed.
        if (Build.VERSION.SDK_INT >= 24) {
            SUPPORTED_LEVELS.add(Integer.valueOf(3));
        }
    }

    public static boolean isSupported(CameraInfoSource characteristics) {
        // requireNonNull throws NullPointerException when no hardware level is reported, instead
        // of returning false.
        int supportedHardwareLevel = ((Integer) Objects.requireNonNull(characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL))).intValue();
        // Lowercasing with Locale.US keeps the device match from changing with the user's default
        // locale.
        return SUPPORTED_DEVICES.contains(Build.DEVICE.toLowerCase(Locale.US)) && SUPPORTED_LEVELS.contains(Integer.valueOf(supportedHardwareLevel));
    }
}
