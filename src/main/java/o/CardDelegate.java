/*
 * Declares the calls through which a card view's background code keeps radius, padding, elevation
 * and background color. Each call takes the CardViewHolder it acts on, so one implementation can
 * serve many views.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;

/** A card view's background code for devices with view elevation (o.CardDelegateImpl). */
interface CardDelegate {
    void initialize(CardAttributes.CardViewHolder cardViewHolder, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    void setRadius(CardAttributes.CardViewHolder cardViewHolder, float radius);

    void setPadding(CardAttributes.CardViewHolder cardViewHolder, float padding);

    float getPadding(CardAttributes.CardViewHolder cardViewHolder);

    float getMinWidth(CardAttributes.CardViewHolder cardViewHolder);

    float getMinHeight(CardAttributes.CardViewHolder cardViewHolder);

    float getRadius(CardAttributes.CardViewHolder cardViewHolder);

    void setElevation(CardAttributes.CardViewHolder cardViewHolder, float elevation);

    float getElevation(CardAttributes.CardViewHolder cardViewHolder);

    /**
     * These three take only the holder, so they can work only from the holder and from what the
     * implementation already keeps for it.
     */
    void updateShadowPadding(CardAttributes.CardViewHolder cardViewHolder);

    void refreshPadding(CardAttributes.CardViewHolder cardViewHolder);

    void refreshPaddingForContext(CardAttributes.CardViewHolder cardViewHolder);

    void setBackgroundColor(CardAttributes.CardViewHolder cardViewHolder, ColorStateList color);

    ColorStateList getBackgroundColor(CardAttributes.CardViewHolder cardViewHolder);

    /**
     * release is the one member that takes no holder.
     */
    void release();
}
