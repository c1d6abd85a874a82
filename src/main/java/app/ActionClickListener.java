/*
 * Forwards every click on the view it is attached to to its host's handleAction, ignoring which
 * view was clicked.
 */
package app;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    private ActionHost target;

    public ActionClickListener(ActionHost target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.target.handleAction();
    }
}
