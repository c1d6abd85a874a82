package app;

import o.LongRange;
import o.RandomRangesKt;
import o.RandomSource;

/** Picks a random value of a range. */
public final class RandomUtil {
    private RandomUtil() {
    }

    public static long pick(DelayRange range, RandomSource source) {
        return RandomRangesKt.nextLong(new LongRange(0L, range.max), source);
    }
}
