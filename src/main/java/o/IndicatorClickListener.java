/*
 * Click listener that ignores which view was clicked and forwards every click to its host's
 * handleClick method.
 */
package o;

import android.view.View;

public final class IndicatorClickListener implements View.OnClickListener {
    private IndicatorHost host;

    public IndicatorClickListener(IndicatorHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.handleClick();
    }
}
