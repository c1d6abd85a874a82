package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The hand of o.LabelledDialView: a line from the centre to a selector circle that lies on the dial's
 * circle at the hand's rotation; tells its listeners when the rotation changes.
 */
public class DialHandView extends View {
    /** Told of each new rotation, in degrees (0 points up, clockwise). */
    public interface RotationListener {
        void onRotationChanged(float degrees, boolean fromUser);
    }

    final List<RotationListener> listeners = new ArrayList<>();
    final int selectorRadius;
    /** Where the selector circle is, in this view's coordinates. */
    final RectF selectorBounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleRadius;
    private float rotation;

    public DialHandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectorRadius = Math.round(24 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF3F51B5);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setCircleRadius(int radius) {
        circleRadius = radius;
        setHandRotation(rotation);
    }

    public void setHandRotation(float degrees) {
        rotation = degrees % 360;
        double angle = Math.toRadians(rotation - 90);
        float x = getWidth() / 2f + circleRadius * (float) Math.cos(angle);
        float y = getHeight() / 2f + circleRadius * (float) Math.sin(angle);
        selectorBounds.set(x - selectorRadius, y - selectorRadius, x + selectorRadius, y + selectorRadius);
        for (RotationListener listener : listeners) {
            listener.onRotationChanged(rotation, false);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        setHandRotation(rotation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(getWidth() / 2f, getHeight() / 2f, selectorBounds.centerX(), selectorBounds.centerY(), paint);
        canvas.drawCircle(selectorBounds.centerX(), selectorBounds.centerY(), selectorRadius, paint);
    }
}
