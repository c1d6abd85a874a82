/*
 * Forwards any click on the view it is attached to into the stored ItemSelector, selecting the
 * position fixed at construction, so each item needs its own instance.
 */
package o;

import android.view.View;

public final class ChildIndicatorClickListener implements View.OnClickListener {

    // region: Variables


    private ItemSelector indicator;
    private int position;


    // endregion



    // region: Constructs


    public ChildIndicatorClickListener(ItemSelector indicator,int position) {

        this.indicator = indicator;
        this.position = position;
    }


    // endregion



    // region: Override functions


    @Override
    public void onClick(View v) {
        indicator.selectItem(position);
    }


    // endregion
}
