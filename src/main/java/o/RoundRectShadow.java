package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Draws the rounded rectangles of a card's background with the drawer that a CardBackground's init sets. */
public final class RoundRectShadow {
    public static Drawer drawer;

    private RoundRectShadow() {
    }

    public interface Drawer {
        void drawRoundRect(Canvas canvas, RectF rect, float radius, Paint paint);
    }
}
