/*
 * Toggles a host screen's options panel on click, reading and changing the host's panel and
 * selector fields directly.
 */
package app;

import android.view.View;

public final class PanelToggleListener implements View.OnClickListener {
    private SelectionScreen host;

    public PanelToggleListener(SelectionScreen host) {
        this.host = host;
    }

    // Toggles the options panel; closing it applies the selected item.
    @Override
    public final void onClick(View view) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a closed panel takes no layout space.
        if (this.host.optionsPanel.getVisibility() == 0) {
            SelectionScreen screen = this.host;
            // Preparation runs before the choice is applied; a null selected item would throw on
            // toString.
            screen.prepareSelection();
            screen.applySelection(screen.selector.getSelectedItem().toString());
            this.host.optionsPanel.setVisibility(8);
            return;
        }
        this.host.optionsPanel.setVisibility(0);
    }
}
