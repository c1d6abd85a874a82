/*
 * Forwards a click to the form's handleClick with code 2, passing the clicked view and null as the
 * third argument.
 */
package o;

import android.view.View;

public final class RemoveTaskClickListener implements View.OnClickListener {
    private EventForm activity;

    public RemoveTaskClickListener(EventForm form) {
        this.activity = form;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.handleClick(2, view, null);
    }
}
