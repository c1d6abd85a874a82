package o;

import android.view.View;

public final class ActionModeClickListener implements View.OnClickListener {
    private ActionModeHost actionHost;

    public ActionModeClickListener(ActionModeHost actionModeHost) {
        this.actionHost = actionModeHost;
    }

    @Override
    public final void onClick(View view) {
        this.actionHost.onActionButtonClick();
    }
}
