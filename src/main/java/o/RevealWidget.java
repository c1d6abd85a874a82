package o;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A view that can be shown by a growing circle (Material's circular reveal widget).
 */
public interface RevealWidget {
    void prepareReveal();

    void finishReveal();

    void setRevealInfo(RevealState state);

    RevealState getRevealState();

    void setCircularRevealScrimColor(int color);

    int getCircularRevealScrimColor();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    /** Draws the view as if it were not revealed. */
    void superDraw(Canvas canvas);

    boolean superIsOpaque();
}
