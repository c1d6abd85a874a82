package o;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewDelegate {
    void refresh(CardAttributes.Handle card);

    void onInsetsChanged(CardAttributes.Handle card);

    void onShapeChanged(CardAttributes.Handle card);

    void initialize();

    void setup(CardAttributes.Handle card, Context context, ColorStateList background, float cornerRadius,
               float elevation, float maxElevation);

    ColorStateList getBackground(CardAttributes.Handle background);

    float getElevation(CardAttributes.Handle elevation);

    void setRadius(CardAttributes.Handle radius, float value);

    float getRadius(CardAttributes.Handle radius);

    void setShadowSize(CardAttributes.Handle shadowSize, float value);

    void setElevation(CardAttributes.Handle elevation, float value);

    void setBackground(CardAttributes.Handle background, ColorStateList value);

    float getShadowSize(CardAttributes.Handle shadowSize);

    float getPreferredWidth(CardAttributes.Handle card);

    float getPreferredHeight(CardAttributes.Handle card);
}
