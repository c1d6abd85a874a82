/*
 * Interpolates along straight lines between breakpoints, each of which has a time and a vector of
 * values, and holds the first or last vector outside the time range. times must be ascending.
 */
package o;

/** Straight lines between the points (times[i], values[i]); outside the times it holds the end values. */
final class LinearSpline extends Spline {
    private final double[] times;
    private final double[][] values;

    LinearSpline(double[] times, double[][] values) {
        this.times = times;
        this.values = values;
    }

    /** The value of dimension j at t. */
    private double value(double t, int j) {
        int n = times.length;
        if (t <= times[0]) {
            return values[0][j];
        }
        if (t >= times[n - 1]) {
            return values[n - 1][j];
        }
        // Finds the first segment that ends past t. For times {0, 2} and values {10, 20}, t = 0.5
        // gives x = 0.25 and 10 * 0.75 + 20 * 0.25 = 12.5.
        for (int i = 0; i < n - 1; i++) {
            if (t < times[i + 1]) {
                double x = (t - times[i]) / (times[i + 1] - times[i]);
                return values[i][j] * (1 - x) + values[i + 1][j] * x;
            }
        }
        return values[n - 1][j];
    }

    @Override
    public final void getValues(double t, double[] out) {
        for (int j = 0; j < values[0].length; j++) {
            out[j] = value(t, j);
        }
    }

    @Override
    public final void getValues(double t, float[] out) {
        for (int j = 0; j < values[0].length; j++) {
            out[j] = (float) value(t, j);
        }
    }

    @Override
    public final double interpolate(double t) {
        return value(t, 0);
    }

    @Override
    public final void getSlopes(double t, double[] out) {
        int n = times.length;
        // t is clamped first, so outside the range the end segment's slope is returned rather than
        // zero; at an exact inner breakpoint the earlier segment's slope is used.
        double at = Math.min(Math.max(t, times[0]), times[n - 1]);
        for (int i = 0; i < n - 1; i++) {
            if (at <= times[i + 1]) {
                double h = times[i + 1] - times[i];
                for (int j = 0; j < values[0].length; j++) {
                    out[j] = (values[i + 1][j] - values[i][j]) / h;
                }
                return;
            }
        }
    }

    @Override
    public final double[] getBreakpoints() {
        // The stored array itself is returned, so callers share it.
        return times;
    }
}
