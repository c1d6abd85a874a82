/*
 * Forwards every click to ActionHandler.handleAlternate with the stored handler. It is the
 * counterpart of the listener that routes clicks to handle.
 */
package o;

import android.view.View;

public final class AlternateActionClickListener implements View.OnClickListener {
    private ActionHandler target;

    public AlternateActionClickListener(ActionHandler actionHandler) {
        this.target = actionHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionHandler.handleAlternate(this.target);
    }
}
