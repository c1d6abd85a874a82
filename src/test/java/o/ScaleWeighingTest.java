/*
 * Wires the shared scale manager to a simulated scale through two pipe pairs, puts a load on the
 * pan, asks for a weight and waits for the listener to hear it. The reading must arrive exactly
 * once and match the load within 0.0005. It must come after at least two requests to the scale,
 * and ScaleManager.reading must be cleared afterwards.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.List;

import scalestub.ShekelScale;

@RunWith(RobolectricTestRunner.class)
public class ScaleWeighingTest {

    /** The built-in scale as the sale screen loads it, its serial line joined to the stand-in. */
    private static ShekelScale attach(ScaleManager manager) throws Exception {
        ShekelScale scale = new ShekelScale();
        PipedInputStream fromApp = new PipedInputStream();
        PipedOutputStream toScale = new PipedOutputStream(fromApp);
        PipedInputStream fromScale = new PipedInputStream();
        PipedOutputStream toApp = new PipedOutputStream(fromScale);
        scale.attach(fromApp, toApp);
        // The manager comes from a shared instance, so any earlier connection is dropped before
        // the new streams are wired in.
        manager.disconnect();
        manager.connect(fromScale, toScale);
        manager.start();
        return scale;
    }

    private static List<Object[]> weigh(ScaleManager manager) throws Exception {
        final List<Object[]> heard = new ArrayList<>();
        manager.weigh(new ScaleListener() {
            @Override
            public void onMessage(String title, String message, Object value) {
                heard.add(new Object[] {message, value});
            }
        });
        // Polls for at most 200 × 50 ms = 10 s, idling the main looper each round so callbacks
        // posted to it run; an empty list comes back if nothing is heard.
        for (int i = 0; i < 200 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return heard;
    }

    @Test
    public void theStableWeightOnThePanReachesTheListener() throws Exception {
        // An instance of setImageState is created by reflection before its static getInstance is
        // asked for the scale manager.
        Class.forName("o.setImageState").newInstance();
        ScaleManager manager = setImageState.getInstance();
        ShekelScale scale = attach(manager);
        scale.setLoad(1.25);
        List<Object[]> heard = weigh(manager);
        assertEquals(1, heard.size());
        assertEquals(1.25, (Double) heard.get(0)[1], 0.0005);
        assertTrue("the first, unsettled reading is passed over", scale.requests() >= 2);
        assertTrue(!ScaleManager.reading);
    }
}
