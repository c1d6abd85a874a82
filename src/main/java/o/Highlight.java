package o;

/** A highlighted value: its y in pixels, the index of its set within its data, and the set. */
public final class Highlight {
    public final float y;
    public final int dataSetIndex;
    public final DataSet<?> dataSet;
    /** The highlighted x index, for a highlight made by index. */
    public final int xIndex;

    public Highlight(float y, int dataSetIndex, DataSet<?> dataSet) {
        this.y = y;
        this.dataSetIndex = dataSetIndex;
        this.dataSet = dataSet;
        this.xIndex = -1;
    }

    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
        this.y = Float.NaN;
        this.dataSet = null;
    }
}
