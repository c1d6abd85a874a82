/*
 * Click handler for toggle buttons that keeps one selected button on its screen, logs the newly
 * chosen button's label and then refreshes the selection.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

public final class SubDepartmentClickListener implements View.OnClickListener {
    private DepartmentScreen value;

    public SubDepartmentClickListener(DepartmentScreen screen) {
        this.value = screen;
    }

    @Override
    public final void onClick(View view) {
        DepartmentScreen screen = this.value;
        // With no current selection the click does nothing at all, so some button must already be
        // selected before any other can take its place.
        if (screen.selectedButton != null) {
            // When deselection is not allowed, clicking the button whose label matches the
            // selected one only keeps it checked.
            if (screen.selectedButton.getText().equals(((ToggleButton) view).getText()) && !screen.allowDeselect) {
                screen.selectedButton.setChecked(true);
                return;
            }
            if (screen.allowDeselect) {
                screen.handleToggle(view);
            }
            // The old button is unchecked before the clicked one replaces it as the selection.
            screen.selectedButton.setChecked(false);
            screen.selectedButton = (ToggleButton) view;
            java.lang.String string = ((Button) view).getText().toString();
            EventLog.log(true, DepartmentScreen.decode(true, new int[]{0, 20, 0, 0}, new byte[]{0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 1, 1, 0, 1, 1, 0, 1, 0}).intern(), "subDepartmentButtonClick " + string);
            screen.refreshSelection();
        }
    }
}
