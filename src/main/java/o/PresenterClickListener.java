/*
 * Click handler that asks the screen's presenter to select 1, whatever view was clicked.
 */
package o;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    private IndicatorScreen screen;

    public PresenterClickListener(final IndicatorScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        this.screen.presenter.select(1);
    }
}
