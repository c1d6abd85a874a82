/*
 * Exposes camera values; Impl builds one default CameraValues up front and returns that same
 * instance on every call.
 */
package o;

public interface LifecycleCamera {
    CameraValues getValues();

    public final class Impl implements LifecycleCamera {
        private final CameraValues values = new CameraValues.Builder().build();

        @Override
        public final CameraValues getValues() {
            return values;
        }
    }
}
