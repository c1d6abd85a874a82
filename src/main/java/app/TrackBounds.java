/*
 * Data set that, over a range of points, tracks the min and max of each point's value in yMin and
 * yMax. It tracks the min and max of each point's extraValue in minValue and maxValue.
 */
package app;

import java.util.List;

import o.ChartData;
import o.DataSet;

public final class TrackBounds extends DataSet<ChartData.DataPoint> {
    public float maxValue;
    public float minValue;

    protected TrackBounds() {
        super(null, null);
    }

    @Override // o.DataSet
    protected final void calcMinMax(int fromIndex, int toIndex) {
        // With no values, the earlier bounds and lastStart/lastEnd are left unchanged.
        if (values.size() == 0) {
            return;
        }
        List<ChartData.DataPoint> list = getValues();
        // A toIndex of 0 means "through the last point". For example, with 5 values, (0, 0) scans
        // indices 0 to 4, so index 0 alone cannot be requested.
        if (toIndex == 0) {
            toIndex = values.size() - 1;
        }
        this.lastStart = fromIndex;
        this.lastEnd = toIndex;
        // yMin and yMax start from the first point in range. minValue and maxValue are not reset,
        // so they start at 0 and carry over from earlier calls. For example, extraValues 3 to 7
        // leave minValue at 0.
        this.yMin = list.get(fromIndex).getVal();
        this.yMax = list.get(fromIndex).getVal();
        while (fromIndex <= toIndex) {
            ChartData.DataPoint dataPoint = list.get(fromIndex);
            float low = dataPoint.getVal();
            float high = dataPoint.getVal();
            if (low < this.yMin) {
                this.yMin = low;
            }
            if (high > this.yMax) {
                this.yMax = high;
            }
            float extraLow = dataPoint.extraValue;
            float extraHigh = dataPoint.extraValue;
            if (extraLow < this.minValue) {
                this.minValue = extraLow;
            }
            if (extraHigh > this.maxValue) {
                this.maxValue = extraHigh;
            }
            fromIndex++;
        }
    }
}
