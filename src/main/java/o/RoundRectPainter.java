/*
 * On init, installs a RoundRectShadow drawer that paints each rounded rectangle with
 * Canvas.drawRoundRect, using the same radius on both axes.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class RoundRectPainter extends CardBackground {
    @Override public void init() { RoundRectShadow.drawer = new RoundRectShadow.Drawer() { @Override public void drawRoundRect(Canvas canvas, RectF rect, float radius, Paint paint) { canvas.drawRoundRect(rect, radius, radius, paint); } }; }
}
