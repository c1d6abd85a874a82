/*
 * Forwards each click to ClickOwner.handleClick with the owner given at construction, whatever
 * view was clicked.
 */
package app;

import android.view.View;

final public class WriteClickListener implements View.OnClickListener {
    private ClickOwner owner;

    public WriteClickListener(ClickOwner owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickOwner.handleClick(this.owner);
    }
}
