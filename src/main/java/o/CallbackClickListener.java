/*
 * Forwards every click on the attached view to ClickCallbacks.dispatchClick with the callbacks
 * given at construction.
 */
package o;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    private ClickCallbacks callbacks;
    public CallbackClickListener(ClickCallbacks callbacks) { this.callbacks = callbacks; }
    @Override public final void onClick(View view) { ClickCallbacks.dispatchClick(callbacks); }
}
