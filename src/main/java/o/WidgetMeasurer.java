/*
 * Drives measurement of widgets inside a container. copyFromSource collects the children with a
 * MATCH_CONSTRAINT dimension and marks the container's layout state dirty. measureWidget loads one
 * reusable measure record from a widget, hands it to a callback to fill in and writes the measured
 * size back. restoreSize sets a container's size and then relayouts the stored container. Every
 * measureWidget call shares the one record, so calls must not overlap and the callback should not
 * keep the record after returning.
 */
package o;

import java.util.ArrayList;

public final class WidgetMeasurer {
    public final ArrayList<Widget> matchConstraintWidgets = new ArrayList<>();
    /**
     * Reused by every measureWidget call, not allocated per widget.
     */
    private RemoteActionCompatParcelizer measure;
    public WidgetContainer container;

    public WidgetMeasurer(WidgetContainer constraintWidgetContainer) {
        measure = new RemoteActionCompatParcelizer();
        container = constraintWidgetContainer;
    }

    // Collects the children whose width or height is MATCH_CONSTRAINT
    public final void copyFromSource(WidgetContainer constraintWidgetContainer) {
        // Cleared first so repeated calls do not pile up duplicates.
        matchConstraintWidgets.clear();
        int size = constraintWidgetContainer.children.size();
        for (int i = 0; i < size; i++) {
            Widget constraintWidget = constraintWidgetContainer.children.get(i);
            // Index 0 is the horizontal behavior and index 1 the vertical, as measureWidget reads
            // them.
            if (constraintWidget.dimensionBehaviors[0] == Widget.DimensionBehavior.MATCH_CONSTRAINT || constraintWidget.dimensionBehaviors[1] == Widget.DimensionBehavior.MATCH_CONSTRAINT) {
                matchConstraintWidgets.add(constraintWidget);
            }
        }
        // Marked dirty even when no child qualifies.
        constraintWidgetContainer.layoutState.dirty = true;
    }

    // Applies the given size while temporarily clearing the minimum size, then relayouts
    public final void restoreSize(WidgetContainer constraintWidgetContainer, int mode, int width, int height) {
        // The minimums are saved, zeroed while the size is set, then put back, so the size setters
        // run with no minimum in place.
        int minWidth = constraintWidgetContainer.getMinWidth();
        int minHeight = constraintWidgetContainer.getMinHeight();
        constraintWidgetContainer.setMinWidth(0);
        constraintWidgetContainer.setMinHeight(0);
        constraintWidgetContainer.setWidth(width);
        constraintWidgetContainer.setHeight(height);
        constraintWidgetContainer.setMinWidth(minWidth);
        constraintWidgetContainer.setMinHeight(minHeight);
        // The mode and relayout go to the stored container, which need not be the argument sized
        // above.
        this.container.layoutMode = mode;
        this.container.relayout();
    }

    /**
     * Measure record: leftOffset and verticalDimension carry the width and height in, while
     * measuredWidth, measuredHeight, measuredValue and resolved carry the callback's answer back.
     */
    public static final class RemoteActionCompatParcelizer {
        public Widget.DimensionBehavior horizontalBehavior;
        public Widget.DimensionBehavior verticalBehavior;
        public int verticalDimension;
        public int leftOffset;
        public boolean measuredFlag;
        public int measureStrategy;
        public int measuredValue;
        public boolean resolved;
        public int measuredHeight;
        public int measuredWidth;
    }

    /**
     * measureWidget calls only onLayoutChanged, which must fill the measured fields of the record
     * it is given.
     */
    public interface IconCompatParcelizer {
        void onStateChanged();
        void onLayoutChanged(Widget constraintWidget, RemoteActionCompatParcelizer remoteActionCompatParcelizer);
    }

    // Fills the shared measure from the widget, lets the callback measure it and copies the result back
    public final boolean measureWidget(IconCompatParcelizer measurer, Widget constraintWidget, int strategy) {
        RemoteActionCompatParcelizer result = this.measure;
        result.horizontalBehavior = constraintWidget.dimensionBehaviors[0];
        result.verticalBehavior = constraintWidget.dimensionBehaviors[1];
        // A visibility of 8 sends zero for both width and height.
        result.leftOffset = constraintWidget.visibility == 8 ? 0 : constraintWidget.width;
        result.verticalDimension = constraintWidget.visibility == 8 ? 0 : constraintWidget.height;
        result.resolved = false;
        result.measureStrategy = strategy;
        boolean horizontalMatch = result.horizontalBehavior == Widget.DimensionBehavior.MATCH_CONSTRAINT;
        boolean verticalMatch = result.verticalBehavior == Widget.DimensionBehavior.MATCH_CONSTRAINT;
        boolean horizontalRatio = horizontalMatch && constraintWidget.dimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && constraintWidget.dimensionRatio > 0.0f;
        // A MATCH_CONSTRAINT side with a positive ratio and default 4 is reported as FIXED: ratio
        // 1.5 on the horizontal side gives FIXED, while ratio 0 leaves MATCH_CONSTRAINT.
        if (horizontalRatio && constraintWidget.matchConstraintDefaults[0] == 4) {
            result.horizontalBehavior = Widget.DimensionBehavior.FIXED;
        }
        if (verticalRatio && constraintWidget.matchConstraintDefaults[1] == 4) {
            result.verticalBehavior = Widget.DimensionBehavior.FIXED;
        }
        measurer.onLayoutChanged(constraintWidget, this.measure);
        constraintWidget.setWidth(this.measure.measuredWidth);
        constraintWidget.setHeight(this.measure.measuredHeight);
        constraintWidget.hasMeasuredValue = this.measure.measuredFlag;
        // hasMeasuredValue ends up true only for a positive measuredValue: 12 gives true, 0 gives
        // false.
        constraintWidget.hasMeasuredValue = (constraintWidget.measuredValue = this.measure.measuredValue) > 0;
        // The strategy is cleared after each call; resolved was reset to false above, so it is
        // true only if the callback set it.
        this.measure.measureStrategy = 0;
        return this.measure.resolved;
    }
}
