/*
 * Styles a card view by keeping all of its state in a RoundRectDrawable installed as the card's
 * background, and draws rounded rectangles on a canvas for that drawable. initialize creates and
 * installs the drawable, and every other getter and setter reads it back through getRoundRect, so
 * initialize must run first. Setters that change the corner radius, the corner-overlap flag or the
 * max elevation end with updatePadding, which recomputes the card's minimum size and shadow
 * padding from the drawable. setColor and setShadowSize do not call it. initStatic registers this
 * object as the drawer that RoundRectShadow draws through.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

class CardViewBaseImpl implements CardViewImpl, RoundRectShadow.Drawer {
    /**
     * Scratch rectangle reused by every drawRoundRect call, so one instance must not draw on two
     * threads at once.
     */
    final RectF cornerRect = new RectF();

    CardViewBaseImpl() {
    }

    @Override // o.CardViewImpl
    public void initStatic() {
        // Last call wins: every RoundRectDrawable draws through the single static drawer set here.
        RoundRectShadow.drawer = this;
    }

    @Override // o.CardViewImpl
    public void initialize(CardAttributes.CardViewHolder cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        RoundRectDrawable background = createRoundRectDrawable(context, backgroundColor, radius, elevation, maxElevation);
        // The corner-overlap flag is copied before the drawable is installed, so its first padding
        // already reflects it.
        background.addPaddingForCorners = cardView.getPreventCornerOverlap();
        background.invalidateSelf();
        cardView.setBackground(background);
        updatePadding(cardView);
    }

    private RoundRectDrawable createRoundRectDrawable(Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        return new RoundRectDrawable(context.getResources(), backgroundColor, radius, elevation, maxElevation);
    }

    @Override // o.CardViewImpl
    public void updatePadding(CardAttributes.CardViewHolder cardView) {
        Rect shadowPadding = new Rect();
        // The padding comes from the drawable, and the minimum size is rounded up, so 20.2 becomes
        // 21.
        getRoundRect(cardView).getPadding(shadowPadding);
        cardView.setMinWidthHeight((int) Math.ceil((double) getMinWidth(cardView)), (int) Math.ceil((double) getMinHeight(cardView)));
        cardView.setShadowPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    @Override // o.CardViewImpl
    public void onPreventCornerOverlap(CardAttributes.CardViewHolder cardView) {
    }

    @Override // o.CardViewImpl
    public void setBackground(CardAttributes.CardViewHolder cardView) {
        RoundRectDrawable roundRect = getRoundRect(cardView);
        // Re-reads the card's corner-overlap flag into the drawable, then refreshes the padding to
        // match.
        roundRect.addPaddingForCorners = cardView.getPreventCornerOverlap();
        roundRect.invalidateSelf();
        updatePadding(cardView);
    }

    @Override // o.CardViewImpl
    public void setColor(CardAttributes.CardViewHolder cardView, ColorStateList backgroundColor) {
        RoundRectDrawable roundRect = getRoundRect(cardView);
        roundRect.setColor(backgroundColor);
        roundRect.invalidateSelf();
    }

    @Override // o.CardViewImpl
    public ColorStateList getColor(CardAttributes.CardViewHolder cardView) {
        return getRoundRect(cardView).backgroundColor;
    }

    @Override // o.CardViewImpl
    public void setRadius(CardAttributes.CardViewHolder cardView, float radius) {
        RoundRectDrawable roundRect = getRoundRect(cardView);
        // A negative radius is rejected before rounding, so -0.2 throws even though it would round
        // to 0.
        if (radius < 0.0f) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        // Corner radius is rounded to whole pixels
        float roundedRadius = (int) (radius + 0.5f);
        // The drawable is marked dirty only on a real change, but the padding is refreshed either
        // way.
        if (roundRect.cornerRadius != roundedRadius) {
            roundRect.cornerRadius = roundedRadius;
            roundRect.dirty = true;
            roundRect.invalidateSelf();
        }
        updatePadding(cardView);
    }

    @Override // o.CardViewImpl
    public float getRadius(CardAttributes.CardViewHolder cardView) {
        return getRoundRect(cardView).cornerRadius;
    }

    @Override // o.CardViewImpl
    public void setShadowSize(CardAttributes.CardViewHolder cardView, float shadowSize) {
        RoundRectDrawable roundRect = getRoundRect(cardView);
        // Only the shadow size changes, the current max is passed back unchanged, and the padding
        // is not recomputed.
        roundRect.setShadowSize(shadowSize, roundRect.rawMaxShadowSize);
    }

    @Override // o.CardViewImpl
    public float getShadowSize(CardAttributes.CardViewHolder cardView) {
        return getRoundRect(cardView).rawShadowSize;
    }

    @Override // o.CardViewImpl
    public void setMaxElevation(CardAttributes.CardViewHolder cardView, float maxElevation) {
        RoundRectDrawable roundRect = getRoundRect(cardView);
        roundRect.setShadowSize(roundRect.rawShadowSize, maxElevation);
        updatePadding(cardView);
    }

    @Override // o.CardViewImpl
    public float getMaxElevation(CardAttributes.CardViewHolder cardView) {
        return getRoundRect(cardView).rawMaxShadowSize;
    }

    @Override // o.CardViewImpl
    public float getMinWidth(CardAttributes.CardViewHolder cardView) {
        RoundRectDrawable rr = getRoundRect(cardView);
        // Horizontal space for shadow plus corners. With max 4, inset 1 and radius 2 it is (4+1)*2
        // + max(4, 2+1+2)*2 = 10 + 10 = 20.
        return ((rr.rawMaxShadowSize + rr.insetShadow) * 2.0f) + (Math.max(rr.rawMaxShadowSize, rr.cornerRadius + rr.insetShadow + (rr.rawMaxShadowSize / 2.0f)) * 2.0f);
    }

    @Override // o.CardViewImpl
    public float getMinHeight(CardAttributes.CardViewHolder cardView) {
        RoundRectDrawable rr = getRoundRect(cardView);
        // The same as the width, but the vertical shadow is scaled by 1.5. With max 4, inset 1 and
        // radius 2 it is (6+1)*2 + max(4, 2+1+3)*2 = 14 + 12 = 26.
        return (((rr.rawMaxShadowSize * 1.5f) + rr.insetShadow) * 2.0f) + (Math.max(rr.rawMaxShadowSize, rr.cornerRadius + rr.insetShadow + ((rr.rawMaxShadowSize * 1.5f) / 2.0f)) * 2.0f);
    }

    private RoundRectDrawable getRoundRect(CardAttributes.CardViewHolder cardView) {
        // The background must still be the RoundRectDrawable set in initialize, or the cast fails.
        return (RoundRectDrawable) cardView.getBackground();
    }

    @Override // o.RoundRectShadow.Drawer
    public void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
        // Horizontal step between the left and right corner centres. With width 100 and radius 10
        // it is 100 - 20 - 1 = 79.
        float innerBounds = (bounds.width() - (2.0f * cornerRadius)) - 1.0f;
        float verticalBounds = bounds.height();
        // Below a radius of 1 no arcs or strips are drawn, only the middle band.
        if (cornerRadius >= 1.0f) {
            // cornerRect is a circle of radius r + 0.5 around the origin, and each translate and
            // rotate moves that origin to the next corner centre, turning the wedge by 90 degrees
            // clockwise.
            float roundedCorners = cornerRadius + 0.5f;
            float edgeShadowTop = -roundedCorners;
            this.cornerRect.set(edgeShadowTop, edgeShadowTop, roundedCorners, roundedCorners);
            // The save and restoreToCount pair undoes all four translations and rotations before
            // the strips are drawn in plain coordinates.
            int saved = canvas.save();
            canvas.translate(bounds.left + roundedCorners, bounds.top + roundedCorners);
            canvas.drawArc(this.cornerRect, 180.0f, 90.0f, true, paint);
            canvas.translate(innerBounds, 0.0f);
            canvas.rotate(90.0f);
            canvas.drawArc(this.cornerRect, 180.0f, 90.0f, true, paint);
            canvas.translate((verticalBounds - (2.0f * cornerRadius)) - 1.0f, 0.0f);
            canvas.rotate(90.0f);
            canvas.drawArc(this.cornerRect, 180.0f, 90.0f, true, paint);
            canvas.translate(innerBounds, 0.0f);
            canvas.rotate(90.0f);
            canvas.drawArc(this.cornerRect, 180.0f, 90.0f, true, paint);
            canvas.restoreToCount(saved);
            // The top strip fills the space between the two top wedges and reaches one pixel into
            // each of them, and the bottom strip below does the same.
            canvas.drawRect(bounds.left + roundedCorners + -1.0f, bounds.top, (bounds.right - roundedCorners) + 1.0f, bounds.top + roundedCorners, paint);
            canvas.drawRect(bounds.left + roundedCorners + -1.0f, bounds.bottom - roundedCorners, (bounds.right - roundedCorners) + 1.0f, bounds.bottom, paint);
        }
        // The middle band spans the full width between top + radius and bottom - radius.
        canvas.drawRect(bounds.left, bounds.top + cornerRadius, bounds.right, bounds.bottom - cornerRadius, paint);
    }
}
