package o;

public final class IntRanges extends IntRangesBase {
    // The upper bound is fixed at 1073741823; max is not used.
    public static int clamp(final int value, final int min, final int max) {
        // Throws when min is above 1073741823. For example, clamp(5, 10, 0) returns 10 and
        // clamp(2000000000, 0, 0) returns 1073741823.
        if (!(min <= 1073741823)) {
            throw new IllegalArgumentException(Messages.format("min (%s) must be less than or equal to max (%s)", new Object[] { min, 1073741823 }));
        }
        return Math.min(Math.max(value, min), 1073741823);
    }
}
