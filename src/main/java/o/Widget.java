package o;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import java.util.EnumMap;
import java.util.Map;

/**
 * A widget of a layout (ConstraintLayout's ConstraintWidget copy); a retained one is kept through
 * the next layout pass. Its size along each axis follows its dimension behaviour.
 */
public class Widget {
    /** How a widget's size along an axis is found. */
    public enum DimensionBehavior {
        FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
    }

    public boolean retained;
    /** The horizontal and vertical behaviours. */
    public DimensionBehavior[] dimensionBehaviors = {DimensionBehavior.FIXED, DimensionBehavior.FIXED};
    /** The View visibility (8 gone). */
    public int visibility;
    public int width;
    public int height;
    /** Width over height when set (above 0). */
    public float dimensionRatio;
    /** The MATCH_CONSTRAINT defaults of each axis (4 ratio). */
    public int[] matchConstraintDefaults = new int[2];
    /** The measured baseline, and whether there is one. */
    public int measuredValue;
    public boolean hasMeasuredValue;
    /** Where the widget sits between its constraints (0.5 centred). */
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    /** The solver's runs of the widget, once its dependency graph is built. */
    public HorizontalLayoutRun horizontalRun;
    public VerticalLayoutRun verticalRun;
    /** The container that holds this widget. */
    public Widget performMenuItemShortcut;

    /** An anchor of this widget connected to an anchor of another. */
    public static final class Connection {
        public final Widget target;
        public final ConstraintAnchor.Type targetType;

        Connection(Widget target, ConstraintAnchor.Type targetType) {
            this.target = target;
            this.targetType = targetType;
        }
    }

    /** The widget's anchor connections. */
    public final Map<ConstraintAnchor.Type, Connection> connections =
            new EnumMap<>(ConstraintAnchor.Type.class);

    /** Connects an anchor of this widget to the target's anchor (connect). */
    public void RemoteActionCompatParcelizer(ConstraintAnchor.Type from, Widget target,
            ConstraintAnchor.Type to) {
        connections.put(from, new Connection(target, to));
    }

    /** Drops all the widget's connections (resetAllConstraints). */
    public void onBackPressed() {
        connections.clear();
    }

    /** Adds the widget to the solver's system (addToSolver); a plain widget adds nothing. */
    public void _access$001_7(LinearSystem system, boolean optimize) {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Resets the widget: it leaves its container. */
    public void getSavedStateRegistry() {
        performMenuItemShortcut = null;
    }

    /** Resets the widget's solver variables against the solver's cache. */
    public void write(Cache cache) {
    }
}
