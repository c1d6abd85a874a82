/*
 * Reads two numbers from a definition string and evaluates a two-piece rational curve, and its
 * slope, split at the threshold.
 */
package o;

public final class EasingCurve extends EasingFunction {
    private double shape;
    private double threshold;

    EasingCurve(String str) {
        this.definition = str;
        // Expects text such as "name(0.5, 0.3, ...)": shape is read between '(' and the first
        // comma, threshold between that comma and the next one; if a comma is missing, substring
        // or parseDouble throws.
        int openIndex = str.indexOf(40);
        int commaIndex = str.indexOf(44, openIndex);
        this.shape = Double.parseDouble(str.substring(openIndex + 1, commaIndex).trim());
        int i = commaIndex + 1;
        this.threshold = Double.parseDouble(str.substring(i, str.indexOf(44, i)).trim());
    }

    @Override // o.EasingFunction
    public final double valueAt(double d) {
        double t = this.threshold;
        // Below the threshold the first piece applies; for example t = 0.5, shape = 2, d = 0.25
        // gives 0.125 / (0.5 + 0.25) ≈ 0.167, and d = 0 gives 0.
        return d < t ? (t * d) / ((this.shape * (t - d)) + d) : ((d - 1.0d) * (1.0d - t)) / ((1.0d - d) - (this.shape * (t - d)));
    }

    @Override // o.EasingFunction
    public final double slopeAt(double d) {
        double t = this.threshold;
        if (d < t) {
            double s = this.shape;
            double denominator = d + (s * (t - d));
            return (s * t * t) / (denominator * denominator);
        }
        double s = this.shape;
        double base = 1.0d - ((t - d) * s);
        return ((s * (t - 1.0d)) * (t - 1.0d)) / ((base - d) * (base - d));
    }
}
