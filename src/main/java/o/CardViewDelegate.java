/*
 * Declares the operations a card rendering backend must provide: a setup call taking background,
 * corner radius, elevation and maximum elevation, plus getters and setters for those values,
 * shadow size and preferred size, and callbacks for inset and shape changes. Every method except
 * initialize takes as a parameter the card holder it acts on.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewDelegate {
    void refresh(CardAttributes.CardViewHolder card);

    void onInsetsChanged(CardAttributes.CardViewHolder card);

    void onShapeChanged(CardAttributes.CardViewHolder card);

    void initialize();

    /**
     * Receives the card's starting background, corner radius, elevation and maximum elevation,
     * along with a context.
     */
    void setup(CardAttributes.CardViewHolder card, Context context, ColorStateList background, float cornerRadius,
               float elevation, float maxElevation);

    ColorStateList getBackground(CardAttributes.CardViewHolder background);

    float getElevation(CardAttributes.CardViewHolder elevation);

    void setRadius(CardAttributes.CardViewHolder radius, float value);

    float getRadius(CardAttributes.CardViewHolder radius);

    void setShadowSize(CardAttributes.CardViewHolder shadowSize, float value);

    void setElevation(CardAttributes.CardViewHolder elevation, float value);

    void setBackground(CardAttributes.CardViewHolder background, ColorStateList value);

    float getShadowSize(CardAttributes.CardViewHolder shadowSize);

    float getPreferredWidth(CardAttributes.CardViewHolder card);

    float getPreferredHeight(CardAttributes.CardViewHolder card);
}
