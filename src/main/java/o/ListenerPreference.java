/*
 * Dimension node whose kind comes from its run: horizontal for a HorizontalLayoutRun, vertical for
 * any other run. onStateChanged resolves the node only once, storing the value and notifying each
 * observer.
 */
package o;

public class ListenerPreference extends DimensionNode {

    public int mode;

    public ListenerPreference(LayoutRun icreator)
    {
        super(icreator);
        if (icreator instanceof HorizontalLayoutRun)
        {
            kind = DimensionNode.Kind.HORIZONTAL_DIMENSION;
        } else
        {
            kind = DimensionNode.Kind.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void onStateChanged(int i) {
        if (resolved){
        	return;
        }
        resolved = true;
        state = i;
        for (NodeObserver observer : observers) {
            observer.onNodeResolved();
        }
    }
}
