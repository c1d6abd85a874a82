package o;

/** A widget that holds other widgets. */
public abstract class WidgetGroup extends Widget {
    public Widget[] widgets = new Widget[4];
    public int widgetCount;

    public void add(Widget widget) {
        if (widgetCount == widgets.length) {
            widgets = java.util.Arrays.copyOf(widgets, widgetCount * 2);
        }
        widgets[widgetCount++] = widget;
    }

    /** Brings the helper's constraints up to date; a plain helper has none. */
    public void update() {
    }
}
