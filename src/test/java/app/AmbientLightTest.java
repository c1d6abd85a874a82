/*
 * Feeds light readings straight to AmbientLightListener and records each torch decision it reports
 * through the callback. It checks that a dark reading switches the torch on, a mid-range one
 * changes nothing and a bright one switches it off.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowLooper;

/** The scanner's torch follows the light sensor: on in the dark, off in bright light, left alone between. */
@RunWith(RobolectricTestRunner.class)
public class AmbientLightTest {

    /**
     * Builds a light-sensor event carrying a single lux value.
     */
    private static SensorEvent lux(float value) {
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT))
                .setValues(new float[]{value}).build();
    }

    @Test
    public void torchTurnsOnInTheDarkAndOffInBrightLight() {
        List<Boolean> torch = new ArrayList<>();
        AmbientLightListener listener = new AmbientLightListener(RuntimeEnvironment.getApplication(), torch::add, null);

        listener.onSensorChanged(lux(30f));
        // 200 lux lies between the on and off levels, so no entry may be added for it.
        listener.onSensorChanged(lux(200f));
        listener.onSensorChanged(lux(500f));
        // Runs the work queued on the main looper, so calls posted there reach the list before the
        // check.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(true, false), torch);
    }
}
