/*
 * Turns light sensor readings into on/off decisions. Each event's first value is checked against
 * two thresholds, and a task carrying this listener and the new state is posted to the handler.
 */
package app;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public final class AmbientLightListener implements SensorEventListener {
    public Sensor sensor;
    public Context context;
    LightTarget target;
    public LightListener listener;
    private Handler handler;

    public AmbientLightListener(Context context, LightTarget target, LightListener listener) {
        this.context = context;
        this.target = target;
        this.listener = listener;
        // A no-argument Handler binds to the constructing thread's looper, so that thread must
        // have one, and posted tasks run there.
        this.handler = new Handler();
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float f = sensorEvent.values[0];
        // With no target set, every reading is ignored.
        if (this.target != null) {
            // Switch on at or below 45, off at or above 450; values in between change nothing.
            if (f <= 45.0f) {
                this.handler.post(new LightChangeTask(this, true));
            } else if (f >= 450.0f) {
                this.handler.post(new LightChangeTask(this, false));
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
