package o;

/** A highlighted value: its y in pixels, the index of its set within its data, and the set. */
public final class Highlight {
    public final float y;
    public final int dataSetIndex;
    public final DataSet<?> dataSet;

    public Highlight(float y, int dataSetIndex, DataSet<?> dataSet) {
        this.y = y;
        this.dataSetIndex = dataSetIndex;
        this.dataSet = dataSet;
    }
}
