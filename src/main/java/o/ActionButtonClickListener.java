/*
 * Relays every click to the host's onActionButtonClick; the clicked view is ignored, and the host
 * is fixed at construction.
 */
package o;

import android.view.View;

public final class ActionButtonClickListener implements View.OnClickListener {
    private ActionModeHost actionHost;

    public ActionButtonClickListener(ActionModeHost actionModeHost) {
        this.actionHost = actionModeHost;
    }

    @Override
    public final void onClick(View view) {
        this.actionHost.onActionButtonClick();
    }
}
