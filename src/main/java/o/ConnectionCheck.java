/*
 * Checks, when run, whether the ScaleManager has received data; if not, it logs a timeout warning,
 * disconnects and reports a failure through the manager.
 */
package o;

import android.os.SystemClock;
import android.view.ViewConfiguration;

public final class ConnectionCheck implements Runnable {
    private ScaleManager manager;

    public ConnectionCheck(ScaleManager scaleManager) {
        manager = scaleManager;
    }

    @Override
    public final void run() {
        ScaleManager scaleManager = manager;
        try {
            // Disconnect runs before fail; if data did arrive, the run does nothing.
            if (!scaleManager.dataReceived) {
                AppLog.warn(true, ScaleManager.decrypt((byte) ((ViewConfiguration.getTouchSlop() >> 8) + 111), new char[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 12).intern(), "isConnected timeout to receive new data ");
                scaleManager.disconnect();
                scaleManager.fail(ScaleManager.unscramble(new char[]{}, ViewConfiguration.getMinimumFlingVelocity() >> 16).intern());
                return;
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder().append("isConnected exception: ").append(e.getMessage());
            byte b = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 111);
            char[] cs = {};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            AppLog.error(true, ScaleManager.decrypt(b, cs, 13 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(), builder.toString());
        }
    }
}
