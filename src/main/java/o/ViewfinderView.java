package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanner's viewfinder: the arc styles build its corner path, which it draws.
 */
public class ViewfinderView extends View {
    final Path cornerPath = new Path();
    final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerPaint.setStyle(Paint.Style.STROKE);
    }

    /** Starts a new corner at (x, y); the angles belong to the arc that follows. */
    public void startCornerPath(float x, float y, float startAngle, float sweepAngle) {
        cornerPath.reset();
        cornerPath.moveTo(x, y);
    }

    public void addCornerArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        cornerPath.arcTo(left, top, right, bottom, startAngle, sweepAngle, false);
    }

    public void write(float x, float y, float startAngle, float sweepAngle) {
        startCornerPath(x, y, startAngle, sweepAngle);
    }

    public void write(float x, float y) {
        cornerPath.lineTo(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(cornerPath, cornerPaint);
    }
}
