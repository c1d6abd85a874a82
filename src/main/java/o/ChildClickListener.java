/*
 * Forwards a click to the form's handleClick with code 1, the clicked view and a null third
 * argument.
 */
package o;

import android.view.View;

public final class ChildClickListener implements View.OnClickListener {
    private EventForm activity;

    public ChildClickListener(EventForm form) {
        this.activity = form;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.handleClick(1, view, null);
    }
}
