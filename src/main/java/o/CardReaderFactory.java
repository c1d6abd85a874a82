package o;

import java.util.Objects;

public final class CardReaderFactory implements getStrokeAlpha.write<CardReader> {
    @Override
    public final Object f_() {
        // A newly created device is never null, so this check cannot fail.
        return (CardReader) Objects.requireNonNull(new SmartCardReaderDevice(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class CameraToggle implements Runnable {
        public static final CardReaderFactory INSTANCE = new CardReaderFactory();
        public final CameraControlHost target;
        public final boolean enabled;

        public CameraToggle(CameraControlHost target, boolean enabled) {
            this.target = target;
            this.enabled = enabled;
        }

        // Applies the new active flag; on deactivation resets the state and fails the pending completer.
        @Override
        public final void run() {
            CameraControlHost target = this.target;
            boolean enabled = this.enabled;
            // Work happens only when the flag actually changes; repeating the current value does
            // nothing.
            if (target.active != enabled) {
                target.active = enabled;
                if (enabled) {
                    // The deferred update is queued once on reactivation and its flag cleared so
                    // it is not queued again.
                    if (target.pendingUpdate) {
                        CameraUpdater resource = target.updater;
                        resource.executor.execute(new UpdateTask(resource));
                        target.pendingUpdate = false;
                        return;
                    }
                } else {
                    // The state is replaced under stateLock so code holding that lock sees either
                    // the old or the new state.
                    synchronized (target.stateLock) {
                        target.state = new ControlState.Initial();
                    }
                    // The completer is cleared after failing, so it cannot be failed twice.
                    AsyncResults.CancelSignal<Void> signal = target.pendingCompleter;
                    if (signal != null) {
                        signal.fail(new CameraErrors.InactiveException("The camera control has became inactive."));
                        target.pendingCompleter = null;
                    }
                }
            }
        }
    }
}
