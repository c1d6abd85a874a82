package o;

import android.graphics.Matrix;
import android.graphics.RectF;

/** The chart's size and the content rectangle inside its offsets, where values are drawn. */
public final class ViewPortHandler {
    public final RectF contentRect = new RectF();
    public final Matrix touchMatrix = new Matrix();
    /** The zoom along x; 1 when not zoomed. */
    public float scaleX = 1.0f;
    public float chartWidth;
    public float chartHeight;

    public void setChartDimens(float width, float height, float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom);
    }

    public boolean isInBoundsY(float y) {
        return contentRect.top <= y && contentRect.bottom >= (int) (y * 100.0f) / 100.0f;
    }
}
