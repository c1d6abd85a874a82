/*
 * Click listener that ignores the clicked view and passes every click to
 * FadeClickHandler.onFadeClick with the handler given at construction.
 */
package o;

import android.view.View;

public final class ScrollFadeClickListener implements View.OnClickListener {
    private FadeClickHandler target;

    public ScrollFadeClickListener(FadeClickHandler target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FadeClickHandler.onFadeClick(this.target);
    }
}
