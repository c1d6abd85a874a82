package o;

/** A candle at an x index: the day's high, low, open and close; its value is the close. */
public class CandlePoint extends ChartData.Entry {
    public float high;
    public float low;
    public float open;
    public float close;

    public CandlePoint(int xIndex, float high, float low, float open, float close) {
        super((high + low) / 2f, xIndex);
        this.high = high;
        this.low = low;
        this.open = open;
        this.close = close;
    }
}
