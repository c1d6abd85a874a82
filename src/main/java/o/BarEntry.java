package o;

/** A bar of a bar chart: its stacked values (the bar's value is their sum) at an x index. */
public class BarEntry extends ChartData.Entry {
    public final float[] vals;
    /** The magnitude of the negative values' sum (where o.BarRectBuffer stacks them from). */
    public final float negativeSum;

    public BarEntry(float[] vals, int xIndex) {
        super(sum(vals), xIndex);
        this.vals = vals;
        float negative = 0f;
        if (vals != null) {
            for (float v : vals) {
                if (v < 0f) {
                    negative -= v;
                }
            }
        }
        this.negativeSum = negative;
    }

    private static float sum(float[] vals) {
        float total = 0f;
        if (vals != null) {
            for (float v : vals) {
                total += v;
            }
        }
        return total;
    }
}
