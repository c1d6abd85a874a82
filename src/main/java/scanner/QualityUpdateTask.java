/*
 * Applies an enabled flag to the QualityState in holder and, if that state is active, clears its
 * handler and, when enabled, schedules hideRunnable again after 300000 ms.
 */
package scanner;

public final class QualityUpdateTask implements Runnable {
    private QualityState.QualityHolder holder;
    private boolean enabled;

    public QualityUpdateTask(QualityState.QualityHolder holder, boolean enabled) {
        this.holder = holder;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        QualityState.QualityHolder holder = this.holder;
        boolean enabled = this.enabled;
        QualityState quality = holder.quality;
        // The flag is stored whether or not the state is active; only the rescheduling depends on
        // active.
        quality.enabled = enabled;

        if (quality.active) {
            quality.handler.removeCallbacksAndMessages(null);
            if (quality.enabled) {
                // restart the five-minute delay
                quality.handler.postDelayed(quality.hideRunnable, 300000L);
            }
        }

    }
}
