package o;

import android.view.View;
import android.widget.ToggleButton;

/** A department toggle of the grid's bar: it becomes the one checked, and the grid shows its department. */
public final class DepartmentClickListener implements View.OnClickListener {
    private final ItemGridFragment grid;

    public DepartmentClickListener(ItemGridFragment grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View view) {
        ToggleButton toggle = (ToggleButton) view;
        if (grid.selectedToggle != null && grid.selectedToggle != toggle) {
            grid.selectedToggle.setChecked(false);
        }
        grid.selectedToggle = toggle;
        toggle.setChecked(true);
        grid.selectDepartment(toggle.getText().toString());
    }
}
