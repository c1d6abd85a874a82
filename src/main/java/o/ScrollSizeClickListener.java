/*
 * Click listener that ignores the clicked view and passes every click to
 * SizeClickHandler.onSizeClick with the handler given at construction.
 */
package o;

import android.view.View;

public final class ScrollSizeClickListener implements View.OnClickListener {
    private SizeClickHandler target;

    public ScrollSizeClickListener(SizeClickHandler target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SizeClickHandler.onSizeClick(this.target);
    }
}
