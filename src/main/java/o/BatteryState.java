/*
 * Reads the sticky battery broadcast once into an immutable pair of charging flag and level
 * fraction, then maps that pair to a state code from 1 to 3.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

final class BatteryState {
    private final boolean charging;
    final Float batteryLevel;

    private BatteryState(Float f, boolean z) {
        this.charging = z;
        this.batteryLevel = f;
    }

    // 1: not charging or level unknown, 2: charging below 99%, 3: charging at 99% or more
    public final int getState() {
        boolean z = this.charging;
        if (z) {
            Float f = this.batteryLevel;
            if (f != null) {
                // The float level is widened to double, so level 99 of scale 100 gives 0.99f,
                // which as a double is slightly above 0.99 and yields 3, while level 50 of scale
                // 100 gives 0.5 and yields 2.
                if (f.floatValue() < 0.99d) {
                    return 2;
                }
                return 3;
            }
        }
        return 1;
    }

    public static BatteryState fromContext(Context context) {
        // Registering a null receiver only returns the current sticky intent, or null, without
        // subscribing to later changes.
        Intent registerReceiver = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        Float f = null;
        if (registerReceiver != null) {
            int intExtra = registerReceiver.getIntExtra("status", -1);
            // 2 = charging, 5 = full
            boolean z = intExtra != -1 && (intExtra == 2 || intExtra == 5);
            int intExtra2 = registerReceiver.getIntExtra("level", -1);
            int intExtra3 = registerReceiver.getIntExtra("scale", -1);
            if (intExtra2 != -1 && intExtra3 != -1) {
                // The level stays null unless both extras are present, which makes getState return
                // 1 even while charging.
                f = Float.valueOf((float) intExtra2 / intExtra3);
            }
            return new BatteryState(f, z);
        }
        return new BatteryState(f, false);
    }
}
