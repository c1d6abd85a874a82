/*
 * When run, passes a message and a tag built by ScaleManager's string helpers to the manager's
 * listener, with null as the third argument; it does nothing if no listener is set.
 */
package o;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;

public final class ListenerNotifier implements Runnable {

    private ScaleManager manager;

    public ListenerNotifier(ScaleManager scaleManager) {
        manager = scaleManager;
    }

    @Override
    public final void run() {
        ScaleListener listener = manager.listener;
        if (listener != null) {
            listener.onMessage(ScaleManager.unscramble(new char[]{}, TextUtils.getCapsMode("", 0, 0)).intern(), ScaleManager.decrypt((byte) (MotionEvent.axisFromString("") + 49), new char[]{}, Gravity.getAbsoluteGravity(0, 0) + 18).intern(), null);
        }
    }
}
