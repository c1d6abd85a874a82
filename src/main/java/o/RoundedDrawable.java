/*
 * Paints a card background as one rounded rectangle in the card's state colour and gives the same
 * rectangle to the view's outline. updateBounds makes a float rectangle for drawing and an int
 * rectangle for the outline from the bounds. When useCompatPadding is set, it shrinks both by
 * ShadowMath's padding. onBoundsChange calls it on each resize, so changes to padding, radius or
 * the flags show only after the next updateBounds call.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's background where the view's elevation draws the shadow (o.CardDelegateImpl): a rounded
 * rectangle in the card's colour, inset by the shadow padding when compat padding is on; its outline
 * clips the card's content.
 */
final class RoundedDrawable extends Drawable {
    float radius;
    /**
     * Shadow size handed to ShadowMath when compat padding is on.
     */
    float padding;
    boolean useCompatPadding = false;
    boolean preventCornerOverlap = true;
    ColorStateList color;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();
    private final Rect boundsI = new Rect();

    RoundedDrawable(ColorStateList backgroundColor, float radius) {
        this.radius = radius;
        setColor(backgroundColor);
        // With null it reads getBounds, which stays empty until bounds are set.
        updateBounds(null);
    }

    void setColor(ColorStateList backgroundColor) {
        color = backgroundColor == null ? ColorStateList.valueOf(Color.TRANSPARENT) : backgroundColor;
        paint.setColor(color.getColorForState(getState(), color.getDefaultColor()));
    }

    /** Takes the given bounds (or the current ones) less the shadow padding, when compat padding is on. */
    void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (useCompatPadding) {
            float vertical = ShadowMath.calculateVerticalPadding(padding, radius, preventCornerOverlap);
            float horizontal = ShadowMath.calculateHorizontalPadding(padding, radius, preventCornerOverlap);
            // Insets round up to whole pixels, so 3.2 becomes 4 on each side; boundsF is copied
            // from the int rectangle so the drawing matches the outline.
            boundsI.inset((int) Math.ceil(horizontal), (int) Math.ceil(vertical));
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(boundsI, radius);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public boolean isStateful() {
        return color.isStateful() || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int newColor = color.getColorForState(state, color.getDefaultColor());
        // Returns whether the colour changed; an unchanged colour leaves the paint alone.
        if (newColor == paint.getColor()) {
            return false;
        }
        paint.setColor(newColor);
        return true;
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
        return PixelFormat.OPAQUE;
    }
}
