/*
 * Click listener that, on any click, calls select(2) on the OptionSelector given at construction,
 * whatever view was clicked.
 */
package app;

import android.view.View;

final public class CountClickListener implements View.OnClickListener {
    private OptionSelector indicator;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.indicator.select(2);
    }

    public CountClickListener(OptionSelector indicator) {
        this.indicator = indicator;
    }
}
