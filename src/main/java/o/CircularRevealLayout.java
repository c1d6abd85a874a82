/*
 * A container that hands circular-reveal drawing and opacity to a RevealHelper built around it.
 * The helper calls back through superDraw and superIsOpaque to reach ContainerLayout's own
 * implementations. This keeps the overridden draw and isOpaque from calling themselves again.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class CircularRevealLayout extends ContainerLayout implements RevealWidget
{
    private final RevealHelper revealHelper;

    public CircularRevealLayout(Context context) {
        this(context, null);
    }

    public CircularRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        revealHelper = new RevealHelper(this);
    }

    @Override
    public final void prepareReveal() {
        revealHelper.prepareReveal();
    }

    @Override
    public final void finishReveal() {
        revealHelper.finishReveal();
    }

    @Override
    public void setRevealInfo(RevealState state) {
        revealHelper.setRevealInfo(state);
    }

    @Override
    public final RevealState getRevealState() {
        return revealHelper.getRevealState();
    }

    /**
     * The view is invalidated so the new scrim color shows on the next draw.
     */
    @Override
    public void setCircularRevealScrimColor(int color) {
        revealHelper.scrimPaint.setColor(color);
        revealHelper.view.invalidate();
    }

    @Override
    public final int getCircularRevealScrimColor() {
        return revealHelper.scrimPaint.getColor();
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        // The view is invalidated so the new overlay shows on the next draw.
        revealHelper.overlayDrawable = drawable;
        revealHelper.view.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper is not yet assigned while the superclass constructor runs.
        if (revealHelper != null) {
            revealHelper.draw(canvas);
            return;
        }
        super.draw(canvas);
    }

    /**
     * Gives the helper ContainerLayout's plain drawing; calling draw here would route straight
     * back into the helper.
     */
    @Override
    public final void superDraw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public boolean isOpaque() {
        // Uses the same null guard as draw.
        if (revealHelper != null) {
            // Reports opaque only when the underlying layout is opaque and no reveal is in
            // progress.
            return revealHelper.widget.superIsOpaque() && !revealHelper.isRevealing();
        }
        return super.isOpaque();
    }

    @Override
    public final boolean superIsOpaque() {
        return super.isOpaque();
    }
}
