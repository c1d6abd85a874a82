package o;

/**
 * An item that ClickForwarder hands its view's click to.
 */
public interface ClickableItem {
    void onItemClick();

    static void handleClick(ClickableItem item) {
        item.onItemClick();
    }
}
