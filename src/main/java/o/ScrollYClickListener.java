/*
 * Click listener that ignores the clicked view and passes every click to
 * ScrollClickHandler.onScrollYClick with the handler given at construction. No state beyond that
 * handler.
 */
package o;

import android.view.View;

public final class ScrollYClickListener implements View.OnClickListener {
    private ScrollClickHandler target;

    public ScrollYClickListener(ScrollClickHandler target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ScrollClickHandler.onScrollYClick(this.target);
    }
}
