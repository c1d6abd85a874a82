package o;

import java.util.ArrayList;
import java.util.List;

/** A node of the layout solver's dependency graph (ConstraintLayout's DependencyNode copy): resolved once to a value. */
public class DimensionNode {
    public enum Kind {
        HORIZONTAL_DIMENSION, VERTICAL_DIMENSION
    }

    public final LayoutRun run;
    public Kind kind;
    public final List<NodeObserver> observers = new ArrayList<>();
    public boolean resolved;
    public int state;
    /** The offset from the node it is placed against. */
    public int margin;
    /** The nodes this one is placed against. */
    public final List<DimensionNode> targets = new ArrayList<>();

    public DimensionNode(LayoutRun run) {
        this.run = run;
    }

    /** The node's value is known: its observers are told. */
    public void onStateChanged(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        state = value;
        for (NodeObserver observer : observers) {
            observer.onNodeResolved();
        }
    }
}
