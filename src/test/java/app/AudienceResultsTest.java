/*
 * Builds results through ResultAccumulator.merge and checks the entry that build returns. Per
 * filter it keeps the latest match time in seconds, and it packs the filters as bits into longs.
 * Sequence time lists are sorted and restarted by a flagged event, and they are de-duplicated only
 * when both the config flag and the rollout flag are on.
 */
package app;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

/** An audience's results: the latest match time per filter, and sequence times that are restarted or de-duplicated as configured. */
public class AudienceResultsTest {
    /**
     * The config answers true only for dedupeTimestamps, and only when dedupe is set.
     */
    private static MeasurementService service(final boolean dedupe) {
        return new MeasurementService() {
            @Override
            public MeasurementConfig getConfig() {
                return (appId, flag) -> dedupe && ConfigFlags.dedupeTimestamps.equals(flag);
            }
        };
    }

    @After
    public void rollBack() {
        // Resets the static rollout flag so the next test starts with it off.
        RolloutFlag.setEnabled(false);
    }

    @Test
    public void latestTimesAndBitsGoIntoTheEntry() {
        ResultAccumulator results = new ResultAccumulator(service(false), "app");
        results.merge(new EventResult(2, true, true, 5000L, null, false, false));
        results.merge(new EventResult(2, null, null, 3000L, null, false, false));
        results.merge(new EventResult(70, false, true, null, null, false, false));
        MeasurementProto.Entry entry = results.build(9);
        assertEquals(9, entry.id);
        assertEquals(true, entry.fresh);
        assertEquals(1, entry.currentResults.timestamps.size());
        // Of 5000 and 3000 ms for filter 2, only the later is kept, as 5 seconds.
        assertEquals(5L, entry.currentResults.timestamps.get(0).timestamp);
        // Filter 2 sets bit 2 of the first long (4), and filter 70 sets bit 70 - 64 = 6 of the
        // second (64), both from the second boolean. valueBits gets only filter 2, the one whose
        // first boolean is true.
        assertEquals(Arrays.asList(4L, 64L), entry.currentResults.flagBits);
        assertEquals(Arrays.asList(4L), entry.currentResults.valueBits);
    }

    @Test
    public void sequenceTimesAreRestartedAndDeDuplicated() {
        ResultAccumulator plain = new ResultAccumulator(service(true), "app");
        plain.merge(new EventResult(1, null, null, null, 9000L, false, false));
        plain.merge(new EventResult(1, null, null, null, 2500L, false, false));
        plain.merge(new EventResult(1, null, null, null, 2100L, false, false));
        // With rollout off, 9000, 2500 and 2100 ms become 9, 2 and 2 seconds, sorted with the
        // duplicate kept.
        assertEquals(Arrays.asList(2L, 2L, 9L), plain.build(1).currentResults.timestampLists.get(0).timestamps);

        RolloutFlag.setEnabled(true);
        ResultAccumulator deduped = new ResultAccumulator(service(true), "app");
        deduped.merge(new EventResult(1, null, null, null, 9000L, false, false));
        deduped.merge(new EventResult(1, null, null, null, 2500L, false, false));
        deduped.merge(new EventResult(1, null, null, null, 2100L, false, false));
        assertEquals(Arrays.asList(2L, 9L), deduped.build(1).currentResults.timestampLists.get(0).timestamps);
        // The sixth argument set restarts the list, dropping the earlier times.
        deduped.merge(new EventResult(1, null, null, null, 4000L, true, false));
        assertEquals(Arrays.asList(4L), deduped.build(1).currentResults.timestampLists.get(0).timestamps);
    }
}
