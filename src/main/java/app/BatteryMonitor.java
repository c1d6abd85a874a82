/*
 * Listens for battery-change broadcasts and posts a task saying whether the device runs on
 * battery. stop cancels queued work and detaches the receiver.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class BatteryMonitor {
    public final Context context;
    public Runnable callback;
    public final BroadcastReceiver receiver;
    public Handler handler;
    /**
     * Guards the unregister call, which throws IllegalArgumentException for a receiver that is not
     * registered, so whatever registers the receiver must set this.
     */
    public boolean registered = false;
    public boolean pending;

    public BatteryMonitor(Context context, Runnable callback) {
        this.context = context;
        this.callback = callback;
        this.receiver = new BatteryReceiver();
        this.handler = new Handler();
    }

    public final void stop() {
        // A null token removes every queued callback and message, so no task posted before stop
        // runs after it.
        this.handler.removeCallbacksAndMessages(null);
        if (this.registered) {
            this.context.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }

    final class BatteryReceiver extends BroadcastReceiver {
        private BatteryReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                // A "plugged" value of zero or less means the device runs on battery.
                boolean onBattery = intent.getIntExtra("plugged", -1) <= 0;
                // A missing extra defaults to -1 and so also counts as on battery; a charging
                // device reporting 1 gives false.
                handler.post(new BatteryStateTask(BatteryMonitor.this, onBattery));
            }
        }
    }
}
