/*
 * Forwards each click on the view it is attached to into ActionScreen's static action handler,
 * passing along the screen it was built with.
 */
package o;

import android.view.View;

public final class ActionScreenClickListener implements View.OnClickListener {
    public ActionScreenClickListener(ActionScreen activity) {
        this.activity = activity;
    }

    private ActionScreen activity;

    @Override
    public final void onClick(View v) {
        ActionScreen.onActionClick(this.activity);
    }
}
