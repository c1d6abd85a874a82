/*
 * Interpolates one or more dimensions with cubic Hermite segments: the constructor derives segment
 * slopes, seeds tangents from them and limits them, then value evaluates the segment holding t,
 * clamping t outside the times.
 */
package o;

/**
 * A monotone cubic spline through the points (times[i], values[i]): Hermite pieces whose tangents
 * are limited so that no piece overshoots its end points. Outside the times it holds the end values.
 */
final class MonotonicSpline extends Spline {
    private final double[] times;
    private final double[][] values;
    private final double[][] tangents;

    /**
     * Needs at least two points with strictly rising times; fewer fails on slopes[n - 2], and
     * equal neighbouring times divide by zero.
     */
    MonotonicSpline(double[] times, double[][] values) {
        int n = times.length;
        int dim = values[0].length;
        double[][] slopes = new double[n - 1][dim];
        double[][] tangents = new double[n][dim];
        for (int j = 0; j < dim; j++) {
            for (int i = 0; i < n - 1; i++) {
                slopes[i][j] = (values[i + 1][j] - values[i][j]) / (times[i + 1] - times[i]);
                // Interior tangents average the neighbouring slopes; the first point takes its
                // right slope and the last point its left one.
                tangents[i][j] = i == 0 ? slopes[i][j] : (slopes[i - 1][j] + slopes[i][j]) * 0.5d;
            }
            tangents[n - 1][j] = slopes[n - 2][j];
        }
        for (int i = 0; i < n - 1; i++) {
            for (int j = 0; j < dim; j++) {
                // A flat segment gets zero tangents at both ends, so it stays flat between its two
                // equal values.
                if (slopes[i][j] == 0.0d) {
                    tangents[i][j] = 0.0d;
                    tangents[i + 1][j] = 0.0d;
                } else {
                    double a = tangents[i][j] / slopes[i][j];
                    double b = tangents[i + 1][j] / slopes[i][j];
                    double h = Math.hypot(a, b);
                    // If hypot(a, b) exceeds 9, both ratios are scaled to radius 3: a = 6, b = 8
                    // give h = 10, t = 0.3, so a becomes 1.8 and b 2.4. A tangent shared with the
                    // next segment may be limited again there.
                    if (h > 9.0d) {
                        double t = 3.0d / h;
                        tangents[i][j] = t * a * slopes[i][j];
                        tangents[i + 1][j] = t * b * slopes[i][j];
                    }
                }
            }
        }
        this.times = times;
        this.values = values;
        this.tangents = tangents;
    }

    /**
     * Hermite cubic on x in [0, 1]: it gives y1 at x = 0 and y2 at x = 1, with the tangents
     * multiplied by h to match the scaled x.
     */
    private static double hermite(double h, double x, double y1, double y2, double t1, double t2) {
        double x2 = x * x;
        double x3 = x2 * x;
        return -2 * x3 * y2 + 3 * x2 * y2 + 2 * x3 * y1 - 3 * x2 * y1 + y1
                + h * t2 * x3 + h * t1 * x3 - h * t2 * x2 - 2 * h * t1 * x2 + h * t1 * x;
    }

    /**
     * Derivative of hermite in x divided by h, giving the slope per unit of t; at x = 0 it equals
     * t1.
     */
    private static double hermiteSlope(double h, double x, double y1, double y2, double t1, double t2) {
        double x2 = x * x;
        return (-6 * x2 * y2 + 6 * x * y2 + 6 * x2 * y1 - 6 * x * y1
                + 3 * h * t2 * x2 + 3 * h * t1 * x2 - 2 * h * t2 * x - 4 * h * t1 * x + h * t1) / h;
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
        // An exact breakpoint returns its stored value; otherwise the first segment ending past t
        // is evaluated.
        for (int i = 0; i < n - 1; i++) {
            if (t == times[i]) {
                return values[i][j];
            }
            if (t < times[i + 1]) {
                double h = times[i + 1] - times[i];
                return hermite(h, (t - times[i]) / h, values[i][j], values[i + 1][j], tangents[i][j], tangents[i + 1][j]);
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
        int dim = values[0].length;
        // Because t is clamped, the slope outside the range is the end segment's slope at its end,
        // not zero; an interior breakpoint uses the left segment at x = 1.
        double at = Math.min(Math.max(t, times[0]), times[n - 1]);
        for (int i = 0; i < n - 1; i++) {
            if (at <= times[i + 1]) {
                double h = times[i + 1] - times[i];
                double x = (at - times[i]) / h;
                for (int j = 0; j < dim; j++) {
                    out[j] = hermiteSlope(h, x, values[i][j], values[i + 1][j], tangents[i][j], tangents[i + 1][j]);
                }
                return;
            }
        }
    }

    @Override
    public final double[] getBreakpoints() {
        return times;
    }
}
