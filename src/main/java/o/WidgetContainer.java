package o;

/** The root container of a layout's widgets (ConstraintLayout's ConstraintWidgetContainer copy). */
public class WidgetContainer extends SavedStateHandleController {
    /** The solver's dependency graph state: dirty when it must be built again. */
    public static final class LayoutState {
        public boolean dirty;
    }

    public final LayoutState layoutState = new LayoutState();
    /** The measure pass the next layout runs (the optimization level). */
    public int layoutMode;
    private int minWidth;
    private int minHeight;

    public int getMinWidth() {
        return minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinWidth(int value) {
        minWidth = Math.max(value, 0);
    }

    public void setMinHeight(int value) {
        minHeight = Math.max(value, 0);
    }

    /** Lays the container out again at its size, no smaller than its minimum; the graph is clean again. */
    public void relayout() {
        width = Math.max(width, minWidth);
        height = Math.max(height, minHeight);
        layoutState.dirty = false;
    }
}
