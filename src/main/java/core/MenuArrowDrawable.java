/*
 * Draws the menu icon as three white 4-pixel stroked lines inside the middle 60% of the bounds'
 * width, moving the outer two with progress. Callers set progress and verticalMirror directly, and
 * a change shows only once the drawable is redrawn.
 */
package core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The menu icon core.DrawerArrowToggle turns: three bars at progress 0, an arrow at 1, drawn mirrored when verticalMirror is set. */
public class MenuArrowDrawable extends Drawable {
    public boolean verticalMirror;
    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MenuArrowDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float left = bounds.left + bounds.width() * 0.2f;
        float right = bounds.right - bounds.width() * 0.2f;
        float middle = bounds.exactCenterY();
        // The outer bars sit one fifth of the height above and below the middle: in 100x100 bounds
        // they span x 20 to 80 at y 30, 50 and 70 when progress is 0.
        float gap = bounds.height() * 0.2f;
        canvas.save();
        if (verticalMirror) {
            // Flips left to right around the centre, so the tip points the other way; save and
            // restore keep the flip off later drawing on this canvas.
            canvas.scale(-1f, 1f, bounds.exactCenterX(), middle);
        }
        canvas.drawLine(left, middle, right, middle, paint);
        // the outer bars fold in towards the arrow's tip as progress goes to 1
        float tipX = left + (right - left) * 0.5f * progress;
        // At progress 1 in the 100x100 example this runs from (50, 40) to (80, 50), and the lower
        // bar from (50, 60) to (80, 50). progress is not clamped, so values outside 0 to 1 stretch
        // the lines past both shapes.
        canvas.drawLine(tipX, middle - gap * (1 - progress * 0.5f), right, middle - gap + gap * progress, paint);
        canvas.drawLine(tipX, middle + gap * (1 - progress * 0.5f), right, middle + gap - gap * progress, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Antialiased strokes leave the rest of the bounds transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
