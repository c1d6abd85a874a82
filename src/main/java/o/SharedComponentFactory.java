/*
 * Source that returns the SharedComponent singleton and fails if it is unset; the nested runnable
 * hands a cancellation signal to a listener when it runs.
 */
package o;

import java.util.Objects;

public final class SharedComponentFactory implements Sources.Source<SharedComponent> {
    @Override // o.Sources.Source
    public final Object get() {
        SharedComponent component = SharedComponent.INSTANCE;
        // Throws a NullPointerException with this message rather than returning null when INSTANCE
        // is unset.
        Objects.requireNonNull(component, "Cannot return null from a non-@Nullable @Provides method");
        return component;
    }

    public static final class DispatchTask implements Runnable {
        public static final SharedComponentFactory INSTANCE = new SharedComponentFactory();
        public final CancelListener listener;
        public final Cancellation.CancelSignal signal;

        public DispatchTask(CancelListener listener, Cancellation.CancelSignal cancelSignal) {
            this.listener = listener;
            this.signal = cancelSignal;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // The listener is called on whichever thread executes this task.
            this.listener.onCancel(this.signal);
        }
    }
}
