package o;

import java.util.Random;

/** A random number source over a java.util.Random (PerThreadRandom, ThreadLocalRandomSource). */
public abstract class RandomSource {
    /** The default source (Kotlin's Random.Default). */
    public static final RandomSource DEFAULT = new ThreadLocalRandomSource();

    public abstract Random getRandom();

    public int nextInt() {
        return getRandom().nextInt();
    }

    /** A value from from (inclusive) to until (exclusive). */
    public int nextInt(int from, int until) {
        if (from >= until) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        long span = (long) until - from;
        return (int) (from + (long) (getRandom().nextDouble() * span));
    }

    public long nextLong() {
        return getRandom().nextLong();
    }

    /** A value from from (inclusive) to until (exclusive). */
    public long nextLong(long from, long until) {
        if (from >= until) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        long span = until - from;
        if (span > 0) {
            return from + Math.floorMod(getRandom().nextLong(), span);
        }
        long value;
        do {
            value = getRandom().nextLong();
        } while (value < from || value >= until);
        return value;
    }
}
