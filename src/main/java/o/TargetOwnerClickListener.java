/*
 * Forwards each click of a view to its owner through ClickTarget's static handleClick; the clicked
 * view itself is not passed on.
 */
package o;

import android.view.View;

public final class TargetOwnerClickListener implements View.OnClickListener {
    private ClickTarget owner;

    public TargetOwnerClickListener(final ClickTarget owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        ClickTarget.handleClick(owner);
    }
}
