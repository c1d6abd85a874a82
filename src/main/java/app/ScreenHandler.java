package app;

/**
 * A screen that handles a click of one of its controls; ScreenClickListener forwards to it.
 */
public interface ScreenHandler {
    void handleClick();

    static void handleClick(ScreenHandler handler) {
        handler.handleClick();
    }
}
