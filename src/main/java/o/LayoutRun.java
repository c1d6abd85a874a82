package o;

/**
 * The layout solver's run of one widget along one axis (ConstraintLayout's WidgetRun copy): its
 * start and end nodes, its size node and the widget it lays out.
 */
public abstract class LayoutRun {
    public final DimensionNode startNode = new DimensionNode(this);
    public final DimensionNode endNode = new DimensionNode(this);
    public final ListenerPreference dimension = new ListenerPreference(this);
    public Widget layoutElement;

    /** The run's size once resolved, else 0. */
    public long getLength() {
        return dimension.resolved ? dimension.state : 0;
    }
}
