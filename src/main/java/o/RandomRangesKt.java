/*
 * Draws a random int or long from an inclusive IntRange or LongRange using a RandomSource, and
 * rejects null arguments and empty ranges. Inclusive bounds are converted to the half-open bounds
 * that the source's nextInt and nextLong take. Any IllegalArgumentException raised inside,
 * including the empty-range one, is rethrown as NoSuchElementException with the same message.
 */
package o;

import java.util.NoSuchElementException;

public final class RandomRangesKt extends BaseRange {
    public static final int nextInt(IntRange $this$nextInt, RandomSource random) {
        Checks.checkNotNullParameter($this$nextInt, "<this>");
        Checks.checkNotNullParameter(random, "random");
        try {
            Checks.checkNotNullParameter(random, "<this>");
            Checks.checkNotNullParameter($this$nextInt, "range");
            // A range such as 5..3 is empty and rejected. 0..Integer.MAX_VALUE becomes nextInt(-1,
            // MAX_VALUE) + 1, still yielding 0 to MAX_VALUE, and MIN_VALUE..MAX_VALUE covers every
            // int, so it uses a plain nextInt().
            if ($this$nextInt.first > $this$nextInt.last) {
                throw new IllegalArgumentException(Checks.stringPlus("Cannot get random in empty range: ", $this$nextInt));
            }
            // The upper bound of nextInt(from, until) is exclusive, so shift the range when last cannot be incremented
            return $this$nextInt.last < Integer.MAX_VALUE ? random.nextInt($this$nextInt.first, $this$nextInt.last + 1)
                    : $this$nextInt.first > Integer.MIN_VALUE ? random.nextInt($this$nextInt.first - 1, $this$nextInt.last) + 1
                    : random.nextInt();
        } catch (IllegalArgumentException e) {
            // Callers see only NoSuchElementException, whether the error came from the empty check
            // or from the source's bound checks.
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public static final long nextLong(LongRange $this$nextLong, RandomSource random) {
        Checks.checkNotNullParameter($this$nextLong, "<this>");
        Checks.checkNotNullParameter(random, "random");
        try {
            Checks.checkNotNullParameter(random, "<this>");
            Checks.checkNotNullParameter($this$nextLong, "range");
            // The long version follows the int one, so 0..Long.MAX_VALUE uses nextLong(-1,
            // MAX_VALUE) + 1, and the full long range uses a plain nextLong().
            if ($this$nextLong.first > $this$nextLong.last) {
                throw new IllegalArgumentException(Checks.stringPlus("Cannot get random in empty range: ", $this$nextLong));
            }
            // The upper bound of nextLong(from, until) is exclusive, so shift the range when last cannot be incremented
            return $this$nextLong.last < Long.MAX_VALUE ? random.nextLong($this$nextLong.first, $this$nextLong.last + 1L)
                    : $this$nextLong.first > Long.MIN_VALUE ? random.nextLong($this$nextLong.first - 1L, $this$nextLong.last) + 1L
                    : random.nextLong();
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
