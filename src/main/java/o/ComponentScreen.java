package o;

/**
 * A screen with two buttons, one for its callbacks and one for its component.
 */
public interface ComponentScreen {
    void callbacksClicked();

    void componentClicked();

    static void onCallbacksClick(ComponentScreen screen) {
        screen.callbacksClicked();
    }

    static void onComponentClick(ComponentScreen screen) {
        screen.componentClicked();
    }
}
