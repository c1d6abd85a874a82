package app;

/** The largest value a clock field takes (ClockTime: 59 minutes, 12 or 24 hours). */
final class MaxValueLimit {
    final int max;

    MaxValueLimit(int max) {
        this.max = max;
    }
}
