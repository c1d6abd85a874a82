package o;

import android.view.View;

public abstract interface CardAttacher {
    /**
     * Attaches card info to a view and returns the resulting info.
     */
    public abstract CardInfo attachCard(View view, CardInfo windowInsetsCompat);
}
