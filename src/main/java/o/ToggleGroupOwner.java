package o;

import android.view.View;
import android.widget.ToggleButton;

/** A group of toggle buttons with one checked at a time (ToggleGroupListener). */
public abstract class ToggleGroupOwner {
    public ToggleButton selectedButton;
    public boolean toggleMode;

    public abstract void onToggle(View view);

    /** Reads the value that the checked button's text names. */
    public abstract void read(String text);
}
