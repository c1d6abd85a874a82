/*
 * When notified, runs the activity's two preparation steps in order, then posts a
 * DelayedActivityTask to the main thread after DELAY milliseconds.
 */
package app

import android.os.Handler
import android.os.Looper

class DelayedActivityCallback internal constructor(
    private val activity: ScannerActivity
) : Notifier.Listener {

    override fun onNotify() {
        ScannerActivity.beforeDelayedAction(activity)
        ScannerActivity.prepareDelayedAction()
        Handler(Looper.getMainLooper()).postDelayed(
            DelayedActivityTask(activity), DELAY
        )
    }

    private companion object {
        /**
         * Half a second between the notification and the posted task.
         */
        const val DELAY = 500L
    }
}
