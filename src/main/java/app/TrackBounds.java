package app;

import java.util.List;

public final class TrackBounds extends DataSet<ChartEntry> {
    public float maxValue;
    public float minValue;

    protected TrackBounds() {
        super(null, null);
    }

    @Override // app.DataSet
    protected final void calcMinMax(int fromIndex, int toIndex) {
        if (entries.size() == 0) {
            return;
        }
        List<ChartEntry> list = getEntries();
        if (toIndex == 0) {
            toIndex = entries.size() - 1;
        }
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        // minY and maxY restart from the first entry on each call. For example, values 3, 7, 5
        // give 3 and 7.
        this.minY = list.get(fromIndex).getValue();
        this.maxY = list.get(fromIndex).getValue();
        while (fromIndex <= toIndex) {
            ChartData.DataPoint dataPoint = (ChartEntry) list.get(fromIndex);
            float low = dataPoint.getValue();
            float high = dataPoint.getValue();
            if (low < this.minY) {
                this.minY = low;
            }
            if (high > this.maxY) {
                this.maxY = high;
            }
            float extraLow = dataPoint.extraValue;
            float extraHigh = dataPoint.extraValue;
            // minValue and maxValue are never reset here. They start at 0 and only widen across
            // calls.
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
