package o;

/**
 * A screen whose action control forwards its clicks here (ActionScreenClickListener).
 */
public interface ActionScreen {
    void onActionClick();

    static void onActionClick(ActionScreen activity) {
        activity.onActionClick();
    }
}
