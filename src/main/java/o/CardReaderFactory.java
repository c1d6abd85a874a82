/*
 * Supplies a wall-time clock through a factory, and nests a runnable that switches a camera
 * control between active and inactive. On activation it queues any pending session update; on
 * deactivation it replaces the request options builder under its lock and fails the outstanding
 * completer.
 */
package o;

import java.util.Objects;

public final class CardReaderFactory implements getStrokeAlpha.Factory<com.google.android.datatransport.runtime.time.Clock> {
    @Override
    public final Object provide() {
        // The check cannot fail here because the value is freshly constructed; it only keeps the
        // provider's non-null contract.
        return (com.google.android.datatransport.runtime.time.Clock) Objects.requireNonNull(new com.google.android.datatransport.runtime.time.WallTimeClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class CameraToggle implements Runnable {
        public static final CardReaderFactory INSTANCE = new CardReaderFactory();
        public final Camera2CameraControl target;
        public final boolean enabled;

        public CameraToggle(Camera2CameraControl target, boolean enabled) {
            this.target = target;
            this.enabled = enabled;
        }

        // Applies the new active flag; on deactivation resets the state and fails the pending completer.
        @Override
        public final void run() {
            Camera2CameraControl target = this.target;
            boolean enabled = this.enabled;
            // Setting the same state again does nothing, so a repeated activation does not queue
            // the update twice.
            if (target.isActive != enabled) {
                target.isActive = enabled;
                if (enabled) {
                    if (target.updatePending) {
                        CameraControlImpl resource = target.configProvider;
                        // The update runs later on the control's executor, and the pending flag is
                        // cleared only after it is queued.
                        resource.executor.execute(new SessionUpdateTask(resource));
                        target.updatePending = false;
                        return;
                    }
                } else {
                    synchronized (target.lock) {
                        target.builder = new CaptureRequestOptions.Builder();
                    }
                    FutureAdapter.Completer signal = target.completer;
                    if (signal != null) {
                        signal.setException(new CameraControlErrors.CanceledException("The camera control has became inactive."));
                        // The field is emptied after failing the completer, so a later
                        // deactivation finds nothing to cancel unless a new completer has been
                        // set.
                        target.completer = null;
                    }
                }
            }
        }
    }
}
