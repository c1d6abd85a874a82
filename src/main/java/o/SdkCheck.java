/*
 * Constant fixed at class initialization that tells whether the device runs API level 27 or later.
 */
package o;

import android.os.Build;

public interface SdkCheck {
    boolean SDK_27_OR_ABOVE = Build.VERSION.SDK_INT >= 27;
}
