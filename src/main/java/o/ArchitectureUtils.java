package o;

import android.os.Build;

/** The processor's word size. */
public final class ArchitectureUtils {
    private ArchitectureUtils() {
    }

    /** True when the device runs 64-bit code. */
    public static boolean is64Bit() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
