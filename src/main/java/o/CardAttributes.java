package o;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Holder of the card that the card view copies (o.CardViewBaseImpl, o.CardDelegateImpl, o.CardViewDelegate) work on. */
public final class CardAttributes {
    private CardAttributes() {
    }

    /** A card view as its background code sees it. */
    public interface CardViewHolder {
        void setBackground(Drawable drawable);

        Drawable getBackground();

        View getCardView();

        boolean getUseCompatPadding();

        boolean getPreventCornerOverlap();

        void setShadowPadding(int left, int top, int right, int bottom);

        void setMinWidthHeight(int width, int height);
    }
}
