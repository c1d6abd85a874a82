/*
 * Forwards every click on any view to the held ClickTarget by calling its handleClick; the clicked
 * view itself is ignored.
 */
package app;

import android.view.View;

public final class ClickRelay implements View.OnClickListener {
    private ClickTarget transition;

    public ClickRelay(ClickTarget transition) {
        this.transition = transition;
    }

    @Override
    public final void onClick(View view) {
        this.transition.handleClick();
    }
}
