package o;

/** Hands an item on (ItemCallbackRunnable runs the callback with its item). */
public final class ItemDispatcher {
    private ItemDispatcher() {
    }

    /** Told of one item. */
    public interface Callback {
        void handle(ItemEntry item);
    }
}
