/*
 * Supplies a fixed event-store name through the factory interface. A nested resolver, when handed
 * a completer, schedules a completer task on the camera control's executor and returns a fixed
 * label.
 */
package o;

import java.util.Objects;

public final class TransportEventsNameProvider implements getStrokeAlpha.Factory<java.lang.String> {
    @Override
    public final Object provide() {
        Objects.requireNonNull(
                "com.google.android.datatransport.events",
                "Cannot return null from a non-@Nullable @Provides method");
        return "com.google.android.datatransport.events";
    }

    public static final class Listener implements FutureAdapter.Resolver {
        public final Camera2CameraControl bitmap;
        /**
         * The nested class holds the shared instance of the outer provider.
         */
        public static final TransportEventsNameProvider instance = new TransportEventsNameProvider();

        public Listener(Camera2CameraControl bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final Object attachCompleter(FutureAdapter.Completer signal) {
            Camera2CameraControl bitmap = this.bitmap;
            bitmap.executor.execute(new HostTasks.CompleterTask(bitmap, signal));
            // The label is returned at once, before the scheduled task has run.
            return "clearCaptureRequestOptions";
        }
    }
}
