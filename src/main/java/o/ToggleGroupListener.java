/*
 * Keeps one ToggleButton checked at a time within a group held by ToggleGroupOwner, and passes the
 * chosen button's text to owner.read.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

public final class ToggleGroupListener implements View.OnClickListener
{
    private ToggleGroupOwner owner;
    
    @Override
    public final void onClick(final View view) {
        final ToggleGroupOwner owner = this.owner;
        // Clicks do nothing until the owner has a selected button, and the casts below require the
        // clicked view to be a ToggleButton.
        if (owner.selectedButton != null) {
            // Outside toggle mode, clicking a button with the same text as the current selection
            // re-checks it, so that click cannot leave the group with nothing selected.
            if (owner.selectedButton.getText().equals(((ToggleButton)view).getText()) && !owner.toggleMode) {
                owner.selectedButton.setChecked(true);
                return;
            }
            if (owner.toggleMode) {
                owner.onToggle(view);
            }
            owner.selectedButton.setChecked(false);
            owner.selectedButton = (ToggleButton)view;
            owner.read(((Button)view).getText().toString());
            owner.selectedButton.setChecked(true);
        }
    }
    
    public ToggleGroupListener(final ToggleGroupOwner owner) {
        this.owner = owner;
    }
}
