/*
 * A widget group whose update step sets the retained flag on each of its widgets.
 */
package o;

public class RetainingWidgetGroup extends WidgetGroup {
    public boolean enabled = false;

    @Override
    public final void update() {
        applyRetained();
    }

    // Marks every widget of the group as retained
    public final void applyRetained() {
        // Only slots below widgetCount are visited and null slots are skipped, so a partly filled
        // array is fine.
        for (int i = 0; i < this.widgetCount; i++) {
            Widget constraintWidget = this.widgets[i];
            if (constraintWidget != null) {
                constraintWidget.retained = true;
            }
        }
    }
}
