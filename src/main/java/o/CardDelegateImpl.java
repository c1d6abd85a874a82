/*
 * Draws a card's rounded background and shadow by installing a RoundedDrawable on the holder and
 * relying on the view's own elevation and outline clipping. initialize must run first, because
 * most other methods cast the holder's background to RoundedDrawable and read or write its radius,
 * padding, flags and color there, so that drawable is the shared state. Padding changes flow
 * through setPadding, which updates the drawable and then recomputes the holder's shadow padding.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

class CardDelegateImpl implements CardDelegate {
    CardDelegateImpl() {
    }

    /**
     * Builds the background from the color and radius f, applies elevation f2, then routes padding
     * f3 through setPadding so the shadow padding is computed too.
     */
    @Override // o.CardDelegate
    public void initialize(CardAttributes.CardViewHolder cardViewHolder, Context context, ColorStateList colorStateList, float f, float f2, float f3) {
        cardViewHolder.setBackground(new RoundedDrawable(colorStateList, f));
        View cardView = cardViewHolder.getCardView();
        cardView.setClipToOutline(true);
        cardView.setElevation(f2);
        setPadding(cardViewHolder, f3);
    }

    @Override // o.CardDelegate
    public void setRadius(CardAttributes.CardViewHolder cardViewHolder, float f) {
        RoundedDrawable drawable = getBackgroundDrawable(cardViewHolder);
        // The float comparison is exact; an unchanged radius skips the bounds recalculation and
        // the redraw.
        if (f != drawable.radius) {
            drawable.radius = f;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
    }

    @Override // o.CardDelegate
    public void setPadding(CardAttributes.CardViewHolder cardViewHolder, float f) {
        RoundedDrawable drawable = getBackgroundDrawable(cardViewHolder);
        boolean useCompatPadding = cardViewHolder.getUseCompatPadding();
        boolean preventCornerOverlap = cardViewHolder.getPreventCornerOverlap();
        // Only rebuild the drawable's bounds when one of the values changed.
        if (f != drawable.padding || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.padding = f;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Called even when nothing changed, so the holder's shadow padding always matches its
        // current compat-padding and corner-overlap flags.
        updateShadowPadding(cardViewHolder);
    }

    @Override // o.CardDelegate
    public float getPadding(CardAttributes.CardViewHolder cardViewHolder) {
        return getBackgroundDrawable(cardViewHolder).padding;
    }

    @Override // o.CardDelegate
    public float getMinWidth(CardAttributes.CardViewHolder cardViewHolder) {
        // Two radii fit both rounded corners, so a radius of 8 gives a minimum width of 16.
        return getRadius(cardViewHolder) * 2.0f;
    }

    @Override // o.CardDelegate
    public float getMinHeight(CardAttributes.CardViewHolder cardViewHolder) {
        return getRadius(cardViewHolder) * 2.0f;
    }

    @Override // o.CardDelegate
    public float getRadius(CardAttributes.CardViewHolder cardViewHolder) {
        return getBackgroundDrawable(cardViewHolder).radius;
    }

    @Override // o.CardDelegate
    public void setElevation(CardAttributes.CardViewHolder cardViewHolder, float f) {
        cardViewHolder.getCardView().setElevation(f);
    }

    @Override // o.CardDelegate
    public float getElevation(CardAttributes.CardViewHolder cardViewHolder) {
        return cardViewHolder.getCardView().getElevation();
    }

    @Override // o.CardDelegate
    public void updateShadowPadding(CardAttributes.CardViewHolder cardViewHolder) {
        // Without compat padding the shadow gets no inset on any side.
        if (!cardViewHolder.getUseCompatPadding()) {
            cardViewHolder.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float padding = getPadding(cardViewHolder);
        float radius = getRadius(cardViewHolder);
        // Fractional padding is rounded up to whole pixels, so 4.2 becomes 5; horizontal values go
        // to left and right, vertical values to top and bottom.
        int ceil = (int) Math.ceil(ShadowMath.calculateHorizontalPadding(padding, radius, cardViewHolder.getPreventCornerOverlap()));
        int ceil2 = (int) Math.ceil(ShadowMath.calculateVerticalPadding(padding, radius, cardViewHolder.getPreventCornerOverlap()));
        cardViewHolder.setShadowPadding(ceil, ceil2, ceil, ceil2);
    }

    @Override // o.CardDelegate
    public void refreshPadding(CardAttributes.CardViewHolder cardViewHolder) {
        // Re-applies the stored padding so that changed holder flags reach the drawable and the
        // shadow padding.
        setPadding(cardViewHolder, getPadding(cardViewHolder));
    }

    @Override // o.CardDelegate
    public void refreshPaddingForContext(CardAttributes.CardViewHolder cardViewHolder) {
        setPadding(cardViewHolder, getPadding(cardViewHolder));
    }

    @Override // o.CardDelegate
    public void setBackgroundColor(CardAttributes.CardViewHolder cardViewHolder, ColorStateList colorStateList) {
        RoundedDrawable drawable = getBackgroundDrawable(cardViewHolder);
        // The new color list replaces the old one, and a redraw is requested each time with no
        // equality check.
        drawable.setColor(colorStateList);
        drawable.invalidateSelf();
    }

    @Override // o.CardDelegate
    public ColorStateList getBackgroundColor(CardAttributes.CardViewHolder cardViewHolder) {
        return getBackgroundDrawable(cardViewHolder).color;
    }

    @Override // o.CardDelegate
    public void release() {
    }

    private RoundedDrawable getBackgroundDrawable(CardAttributes.CardViewHolder cardViewHolder) {
        // Callers depend on initialize having installed the background; a drawable of any other
        // type makes this cast throw ClassCastException.
        return (RoundedDrawable) cardViewHolder.getBackground();
    }
}
