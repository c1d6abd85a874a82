package o;

/**
 * Callbacks that CallbackClickListener hands a click to.
 */
public interface ClickCallbacks {
    void onClick();

    static void dispatchClick(ClickCallbacks callbacks) {
        callbacks.onClick();
    }
}
