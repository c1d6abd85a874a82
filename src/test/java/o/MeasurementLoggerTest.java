/*
 * Builds an AppMeasurementService and reads the last line its store keeps. It checks that logged
 * errors and warnings arrive with the level first and numbers redacted, and that records may only
 * be made on the scheduler's worker thread. The drain helper queues a latch task and waits up to 5
 * seconds, so any work queued before it has run.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The measurement core's logger: error and warning lines go through its scheduler into its store, redacted. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementLoggerTest {

    private static void drain(LocationResult scheduler) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        scheduler.read(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void aTaskThatThrowsIsLoggedAndTheSchedulerGoesOn() throws Exception {
        AppMeasurementService core = new AppMeasurementService(RuntimeEnvironment.getApplication());
        core._access$001_3();
        core.getSavedStateRegistry().read(() -> {
            throw new IllegalStateException("card 4111");
        });
        // The dying worker thread logs the error; the next worker thread keeps it.
        for (int tries = 0; tries < 500 && core.onCreate().getLastError() == null; tries++) {
            Thread.sleep(10);
        }

        String line = core.onCreate().getLastError();
        assertTrue(line, line.startsWith("6:Uncaught exception on worker thread: java.lang.IllegalStateException"));
        // The exception's message is not copied into the line, so the thrown digits never appear.
        assertFalse(line, line.contains("4111"));
    }

    @Test
    public void numbersAreRedactedToTheirRangeAndLowLevelsStayLocal() throws Exception {
        AppMeasurementService core = new AppMeasurementService(RuntimeEnvironment.getApplication());
        AppLogger logger = core.getViewModelStore();
        logger.warnLogger().log("Bundle index overflow. appId", -12345L, 42, LogArgument.of("app"));
        logger.infoLogger().log("Local only", 5L);
        drain(core.getSavedStateRegistry());

        // Worked case: -12345 has five digits, so it shows as the range 10000...99999. The 42
        // appears unchanged, the LogArgument shows its text, and the leading 5 is the warning
        // level. The info line is not stored, so the warning stays last.
        assertEquals("5:Bundle index overflow. appId: 10000...99999, 42, app", core.onCreate().getLastError());
        assertNull(logger.formatPairTag());
    }

    @Test
    public void recordsChangeOnlyOnTheWorkerThread() throws Exception {
        AppMeasurementService core = new AppMeasurementService(RuntimeEnvironment.getApplication());
        LocationResult scheduler = core.getSavedStateRegistry();
        scheduler.read();
        drain(scheduler);
        try {
            // Made off the worker thread, the constructor must throw.
            new StateHolder(core, "app");
            throw new AssertionError("a record made off the worker thread");
        } catch (IllegalStateException expected) {
            assertEquals("Call expected from worker thread", expected.getMessage());
        }
        Throwable[] failure = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        scheduler.read(() -> {
            try {
                new StateHolder(core, "app").isDirty();
                // Inside a worker task, calling read() with no task is refused, which is the
                // reverse check.
                scheduler.read();
            } catch (Throwable t) {
                failure[0] = t;
            }
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("Call not expected from worker thread", failure[0].getMessage());
    }
}
