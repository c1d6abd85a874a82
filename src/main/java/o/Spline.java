/*
 * Defines a curve evaluated at a parameter d, which gives values, slopes and breakpoints, plus a
 * factory that picks an implementation by type code. The nested Constant gives the same result for
 * every d: it copies or casts its stored row into the caller's array, reports all slopes as zero
 * and lists its one stored time as the only breakpoint.
 */
package o;

public abstract class Spline {
    public abstract double[] getBreakpoints();

    public abstract void getSlopes(double d, double[] out);

    public abstract void getValues(double d, double[] out);

    public abstract void getValues(double d, float[] out);

    public abstract double interpolate(double d);

    /**
     * Type 0 gives MonotonicSpline, type 2 gives Constant built from the first time and the first
     * value row, and any other code gives LinearSpline; for example create(1, {0.0}, ...) still
     * yields Constant because there is only one time.
     */
    public static Spline create(int i, double[] times, double[][] values) {
        // a single point always gives a constant curve
        if (times.length == 1) {
            i = 2;
        }
        if (i == 0) {
            return new MonotonicSpline(times, values);
        }
        if (i != 2) {
            return new LinearSpline(times, values);
        }
        return new Constant(times[0], values[0]);
    }

    static final class Constant extends Spline {
        private double[] coefficients;
        private double value;

        Constant(double d, double[] values) {
            this.value = d;
            this.coefficients = values;
        }

        @Override // o.Spline
        public final void getValues(double d, double[] out) {
            double[] source = this.coefficients;
            // out must be at least as long as the stored row, or arraycopy throws.
            System.arraycopy(source, 0, out, 0, source.length);
        }

        @Override // o.Spline
        public final void getValues(double d, float[] out) {
            int i = 0;
            while (true) {
                double[] source = this.coefficients;
                if (i < source.length) {
                    out[i] = (float) source[i];
                    i++;
                } else {
                    return;
                }
            }
        }

        @Override // o.Spline
        public final double interpolate(double d) {
            // Returns only the first component, whatever d is.
            return this.coefficients[0];
        }

        @Override // o.Spline
        public final void getSlopes(double d, double[] out) {
            for (int i = 0; i < this.coefficients.length; i++) {
                out[i] = 0.0d;
            }
        }

        @Override // o.Spline
        public final double[] getBreakpoints() {
            // A new array is built on each call, so changing it does not affect the stored time.
            return new double[]{this.value};
        }
    }
}
