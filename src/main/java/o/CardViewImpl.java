/*
 * Declares the calls through which a card view's background code sets and reads color, radius,
 * shadow size, maximum elevation and minimum size, each acting on the CardViewHolder passed in.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;

/** A card view's background code for devices that draw the shadow themselves (o.CardViewBaseImpl). */
interface CardViewImpl {
    /**
     * initStatic takes no holder, unlike every other member here.
     */
    void initStatic();

    void initialize(CardAttributes.CardViewHolder cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    void updatePadding(CardAttributes.CardViewHolder cardView);

    void onPreventCornerOverlap(CardAttributes.CardViewHolder cardView);

    void setBackground(CardAttributes.CardViewHolder cardView);

    void setColor(CardAttributes.CardViewHolder cardView, ColorStateList backgroundColor);

    ColorStateList getColor(CardAttributes.CardViewHolder cardView);

    void setRadius(CardAttributes.CardViewHolder cardView, float radius);

    float getRadius(CardAttributes.CardViewHolder cardView);

    void setShadowSize(CardAttributes.CardViewHolder cardView, float shadowSize);

    float getShadowSize(CardAttributes.CardViewHolder cardView);

    void setMaxElevation(CardAttributes.CardViewHolder cardView, float maxElevation);

    float getMaxElevation(CardAttributes.CardViewHolder cardView);

    /**
     * The minimum sizes come back as floats, while the holder's setMinWidthHeight takes ints.
     */
    float getMinWidth(CardAttributes.CardViewHolder cardView);

    float getMinHeight(CardAttributes.CardViewHolder cardView);
}
