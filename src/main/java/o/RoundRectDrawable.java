/*
 * Paints a card background that carries its own shadow. setShadowSize turns the requested sizes
 * into even whole pixels and into drawing sizes padded by one density unit. draw recomputes the
 * card rectangle only while dirty is set, then paints a translucent shadow shape grown from it and
 * the card shape on top. Both shapes go through RoundRectShadow.drawer, which must be set before
 * the first draw. getPadding reserves room for the largest shadow through ShadowMath.
 */
package o;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's background that draws its own shadow (o.CardViewBaseImpl): the card's rounded rectangle inset
 * by the largest shadow, over a translucent shadow shape grown by the current one. Both go through the
 * drawer that o.RoundRectShadow holds (set by the card code's initStatic).
 */
final class RoundRectDrawable extends Drawable {
    /**
     * Stretches shadows vertically: the current shadow is scaled by it, and draw insets the card
     * 1.5 times as far top and bottom as left and right.
     */
    private static final float SHADOW_MULTIPLIER = 1.5f;
    /**
     * Black at alpha 0x37; setAlpha scales this alpha rather than replacing it.
     */
    private static final int SHADOW_COLOR = 0x37000000;

    final float insetShadow;
    ColorStateList backgroundColor;
    float cornerRadius;
    /**
     * Evened sizes from setShadowSize; getPadding reads the maximum, and setShadowSize compares
     * both to skip repeated calls.
     */
    float rawShadowSize;
    float rawMaxShadowSize;
    boolean dirty = true;
    boolean addPaddingForCorners = true;
    /**
     * Drawing sizes: with density 2, a raw shadow of 4 and a raw maximum of 8 give shadowSize 8
     * and maxShadowSize 10.
     */
    private float shadowSize;
    private float maxShadowSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF cardBounds = new RectF();
    private final RectF shadowBounds = new RectF();

    RoundRectDrawable(Resources resources, ColorStateList backgroundColor, float radius, float shadowSize, float maxShadowSize) {
        this.insetShadow = resources.getDisplayMetrics().density;
        shadowPaint.setColor(SHADOW_COLOR);
        setColor(backgroundColor);
        // Rounds the radius half up to whole pixels, so 5.6 becomes 6.
        this.cornerRadius = (int) (radius + 0.5f);
        setShadowSize(shadowSize, maxShadowSize);
    }

    void setColor(ColorStateList color) {
        backgroundColor = color == null ? ColorStateList.valueOf(Color.TRANSPARENT) : color;
        paint.setColor(backgroundColor.getColorForState(getState(), backgroundColor.getDefaultColor()));
        invalidateSelf();
    }

    /** Shadow sizes are kept even (whole pixels, rounded down to an even count); the shadow never exceeds the maximum. */
    void setShadowSize(float shadow, float maxShadow) {
        if (shadow < 0.0f || maxShadow < 0.0f) {
            throw new IllegalArgumentException("invalid shadow size " + shadow + " / " + maxShadow);
        }
        // Example: 5.4 rounds to 5 and then drops to 4; 5.6 rounds to 6 and stays.
        shadow = toEven(shadow);
        maxShadow = toEven(maxShadow);
        if (shadow > maxShadow) {
            shadow = maxShadow;
        }
        if (rawShadowSize == shadow && rawMaxShadowSize == maxShadow) {
            return;
        }
        rawShadowSize = shadow;
        rawMaxShadowSize = maxShadow;
        shadowSize = shadow * SHADOW_MULTIPLIER + insetShadow;
        maxShadowSize = maxShadow + insetShadow;
        dirty = true;
        invalidateSelf();
    }

    private static int toEven(float value) {
        // Only non-negative inputs reach here, so i % 2 is never -1.
        int i = (int) (value + 0.5f);
        return i % 2 == 1 ? i - 1 : i;
    }

    @Override
    public boolean getPadding(Rect padding) {
        int vertical = (int) Math.ceil(ShadowMath.calculateVerticalPadding(rawMaxShadowSize, cornerRadius, addPaddingForCorners));
        int horizontal = (int) Math.ceil(ShadowMath.calculateHorizontalPadding(rawMaxShadowSize, cornerRadius, addPaddingForCorners));
        padding.set(horizontal, vertical, horizontal, vertical);
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        dirty = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            Rect bounds = getBounds();
            float vertical = maxShadowSize * SHADOW_MULTIPLIER;
            // Example: bounds 0,0,100,100 with maxShadowSize 10 give a card rectangle of
            // 10,15,90,85.
            cardBounds.set(bounds.left + maxShadowSize, bounds.top + vertical, bounds.right - maxShadowSize, bounds.bottom - vertical);
            dirty = false;
        }
        // The shadow grows by half the current shadow on each side and sits a quarter of it lower.
        // With shadowSize 8 it reaches 4 pixels out and moves 2 down, and its radius grows by 4 so
        // the curves stay concentric.
        float grow = shadowSize / 2f;
        shadowBounds.set(cardBounds);
        shadowBounds.inset(-grow, -grow);
        shadowBounds.offset(0f, grow / 2f);
        RoundRectShadow.drawer.drawRoundRect(canvas, shadowBounds, cornerRadius + grow, shadowPaint);
        RoundRectShadow.drawer.drawRoundRect(canvas, cardBounds, cornerRadius, paint);
    }

    @Override
    public boolean isStateful() {
        return backgroundColor.isStateful() || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int newColor = backgroundColor.getColorForState(state, backgroundColor.getDefaultColor());
        if (paint.getColor() == newColor) {
            return false;
        }
        paint.setColor(newColor);
        dirty = true;
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // Keeps the shadow proportionally fainter: alpha 255 gives 55, and alpha 128 gives 27
        // after integer division.
        shadowPaint.setAlpha(alpha * Color.alpha(SHADOW_COLOR) / 255);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
