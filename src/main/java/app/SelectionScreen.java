package app;

import android.view.View;
import android.widget.Spinner;

/**
 * A screen with a selector and an options panel that PanelToggleListener opens and closes.
 */
public abstract class SelectionScreen {
    public View optionsPanel;
    public Spinner selector;

    public abstract void prepareSelection();

    public abstract void applySelection(String item);
}
