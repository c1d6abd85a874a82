package o;

import android.view.View;
import android.widget.ToggleButton;

/**
 * A screen's bar of sub-department toggles with one checked at a time (SubDepartmentClickListener):
 * the checked toggle, whether a checked toggle may be unchecked, and the screen's hooks.
 */
public abstract class DepartmentScreen {
    public ToggleButton selectedButton;
    public boolean allowDeselect;

    /** A toggle is clicked while deselection is allowed. */
    public abstract void handleToggle(View view);

    /** The checked toggle changed: show what it selects. */
    public abstract void refreshSelection();

    // Hidden strings stay hidden: decodes nothing.
    static String decode(boolean reverse, int[] key, byte[] bits) {
        return "";
    }
}
