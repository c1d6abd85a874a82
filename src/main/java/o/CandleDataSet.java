package o;

import android.graphics.Paint;

import java.util.List;

/** Candles; a rising candle's body is drawn in increasingStyle, a falling one's in decreasingStyle. */
public class CandleDataSet extends DataSet<CandlePoint> {
    public Paint.Style increasingStyle = Paint.Style.STROKE;
    public Paint.Style decreasingStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandlePoint> values, String label) {
        super(values, label);
    }
}
