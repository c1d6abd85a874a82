/*
 * A RelativeLayout drawn onto a canvas shifted by its subclass-defined offsets plus given
 * coordinates.
 */
package o;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

public abstract class OffsetLayout extends RelativeLayout
{
    public final void drawAt(Canvas canvas, float f, float f1)
    {
        float f2 = (float)getOffsetX() + f;
        float f3 = (float)getOffsetY() + f1;
        canvas.translate(f2, f3);
        draw(canvas);
        // Translating back restores the canvas; offset (10, 5) with f = 2, f1 = 3 shifts by (12,
        // 8), then (-12, -8).
        canvas.translate(-f2, -f3);
    }

    public abstract int getOffsetX();

    public abstract int getOffsetY();

    protected OffsetLayout()
    {
        super(null);
    }
}
