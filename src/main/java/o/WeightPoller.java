/*
 * Reads a weight from the scale in the background. It first sends commands until the scale
 * answers, then polls for up to five seconds, letting ScaleManager.processWeight decide when a
 * reading is final. The static reading flag marks that a read is in progress.
 */
package o;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.util.Date;

public final class WeightPoller implements Runnable {
    private ScaleManager manager;

    public WeightPoller(ScaleManager scaleManager) {
        manager = scaleManager;
    }

    @Override
    public final void run() {
        ScaleManager scaleManager = manager;
        try {
            ScaleManager.reading = true;
            scaleManager.responses.clear();
            // Keep asking until the scale answers, at most 200 times.
            int attempt = 0;
            while (attempt < 200) {
                // Each attempt waits 50 ms, so 200 attempts bound this phase to about ten seconds
                // of sleeping.
                scaleManager.channel.send("");
                Thread.sleep(50L);
                if (scaleManager.responses.isEmpty()) {
                    attempt++;
                    continue;
                }
                // An early answer gets a shorter settling pause: an answer on attempt 2 waits 150
                // ms, and one on attempt 4 or later waits 250 ms.
                if (attempt < 4) {
                    Thread.sleep((attempt + 1) * 50);
                } else {
                    Thread.sleep(250L);
                }
                break;
            }
            scaleManager.responses.clear();
            // Poll readings for at most five seconds.
            long start = new Date().getTime();
            do {
                if (new Date().getTime() - start >= 5000L) {
                    break;
                }
                for (int i = 0; i < 5; i++) {
                    scaleManager.channel.send("");
                    Thread.sleep(50L);
                }
                if (scaleManager.aborted) {
                    scaleManager.handleAbort();
                    return;
                }
                // Each round sends five commands 50 ms apart, checks for an abort, then calls
                // processWeight twice, first with true and, after a 500 ms pause, with false; the
                // second argument tells it whether time is still left.
                if (scaleManager.processWeight(true, new Date().getTime() - start < 5000L)) {
                    break;
                }
                Thread.sleep(500L);
                for (int i = 0; i < 5; i++) {
                    scaleManager.channel.send("");
                    Thread.sleep(50L);
                }
                if (scaleManager.aborted) {
                    scaleManager.handleAbort();
                    return;
                }
            } while (!scaleManager.processWeight(false, new Date().getTime() - start < 5000L));
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder().append("Get weight command ").append(e.getMessage());
            AppLog.error(true, ScaleManager.decrypt((byte) (111 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), new char[]{}, Color.alpha(0) + 12).intern(), builder.toString());
            scaleManager.fail(ScaleManager.decrypt((byte) (-16777113 - Color.rgb(0, 0, 0)), new char[]{}, (android.os.Process.myTid() >> 22) + 18).intern());
        }
        ScaleManager.reading = false;
    }
}
