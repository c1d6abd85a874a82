package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Draws a chart's data sets on a Canvas within the view port: data, values, highlights and extras. */
public abstract class DataRenderer {
    protected final ChartAnimator animator;
    protected final ViewPortHandler viewPortHandler;
    protected final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The x indices visible now; maxX 0 means up to the last entry. */
    protected int minX;
    protected int maxX;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        renderPaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(Color.rgb(63, 63, 63));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(18.0f);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(2.0f);
        highlightPaint.setColor(Color.rgb(255, 187, 115));
    }

    public abstract void initBuffers();

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    public abstract void drawExtras(Canvas c);

    /** Sets the value paint from the set's value text colour. */
    protected void prepareDataSet(DataSet<?> dataSet) {
        valuePaint.setTypeface(dataSet.typeface);
        valuePaint.setColor(dataSet.valueTextColor);
    }

    protected void drawValue(Canvas c, ValueFormatter formatter, float value, float x, float y) {
        c.drawText(formatter.getFormattedValue(value), x, y, valuePaint);
    }

    /** A vertical and a horizontal line through the highlighted point, across the content area. */
    protected void drawHighlightLines(Canvas c, float[] pts, DataSet<?> set) {
        c.drawLine(pts[0], viewPortHandler.contentRect.top, pts[0], viewPortHandler.contentRect.bottom, highlightPaint);
        c.drawLine(viewPortHandler.contentRect.left, pts[1], viewPortHandler.contentRect.right, pts[1], highlightPaint);
    }
}
