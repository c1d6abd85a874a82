package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A chart's data: the x labels and the data sets drawn over them, with their joint y range. */
public class ChartData<T extends DataSet> {
    public List<String> xVals;
    protected List<T> dataSets = new ArrayList<>();
    public float yMin;
    public float yMax;
    /** The number of entries over all sets. */
    public int yValueCount;

    public ChartData() {
        this.xVals = new ArrayList<>();
    }

    public ChartData(String[] xVals) {
        this.xVals = new ArrayList<>(Arrays.asList(xVals));
    }

    public ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals;
        if (dataSets != null) {
            this.dataSets = dataSets;
        }
        notifyDataChanged();
    }

    public final List<T> getDataSets() {
        return dataSets;
    }

    public final int getDataSetCount() {
        return dataSets.size();
    }

    public final int getDataSetIndex(T dataSet) {
        return dataSets.indexOf(dataSet);
    }

    public final T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Recomputes the y range over all non-empty sets; 0 and 0 when there is none. */
    public void notifyDataChanged() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        yValueCount = 0;
        for (T set : dataSets) {
            yValueCount += set.getEntryCount();
            if (set.getEntryCount() == 0) {
                continue;
            }
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        if (yMin == Float.MAX_VALUE) {
            yMin = 0.0F;
            yMax = 0.0F;
        }
    }

    /** Hands the value formatter to each set, which draws its values' texts with it. */
    public void setFormatter(ValueFormatter formatter) {
        for (T set : dataSets) {
            set.valueFormatter = formatter;
        }
    }

    /** A pie's slice: its share and its index among the labels. */
    public static class Slice extends Entry {
        public Slice(float val, int xIndex) {
            super(val, xIndex);
        }
    }

    /** One value of a data set at an x index; data is the caller's own object. */
    public static class Entry {
        public float val;
        public int xIndex;
        public Object data;

        public Entry(float val, int xIndex) {
            this.val = val;
            this.xIndex = xIndex;
        }

        public final float getVal() {
            return val;
        }

        @Override
        public String toString() {
            return "Entry, xIndex: " + xIndex + " val: " + val;
        }
    }

    /** An entry with a second value (a track's extra value) that its set's range also spans. */
    public static class DataPoint extends Entry {
        public float extraValue;

        public DataPoint(float val, int xIndex, float extraValue) {
            super(val, xIndex);
            this.extraValue = extraValue;
        }
    }
}
