/*
 * Forwards each click on a view to the held IndicatorController by calling onIndicatorClick with
 * the fixed index 1.
 */
package o;

import android.view.View;

public final class SecondIndicatorClickListener implements View.OnClickListener {
    private IndicatorController indicator;

    @Override
    public final void onClick(View view) {
        this.indicator.onIndicatorClick(1);
    }

    public SecondIndicatorClickListener(IndicatorController indicator) {
        this.indicator = indicator;
    }
}
