/*
 * Click listener that forwards every click on its view to ClickableItem.handleClick, using the
 * item given at construction.
 */
package o;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    private ClickableItem commands = null;

    public ClickForwarder(ClickableItem item) {
        this.commands = item;
    }

    @Override
    public final void onClick(View view) {
        ClickableItem.handleClick(this.commands);
    }
}
