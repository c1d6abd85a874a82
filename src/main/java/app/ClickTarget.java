package app;

/**
 * A screen that handles a click of one of its controls; ClickRelay and ClickHandler forward to it.
 */
public interface ClickTarget {
    void handleClick();

    static void handleClick(ClickTarget target) {
        target.handleClick();
    }
}
