package o;

/** A bar of a bar chart: its stacked values (the bar's value is their sum) at an x index. */
public class BarEntry extends ChartData.Entry {
    public final float[] vals;

    public BarEntry(float[] vals, int xIndex) {
        super(sum(vals), xIndex);
        this.vals = vals;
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
