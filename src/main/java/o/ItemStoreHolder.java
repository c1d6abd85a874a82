package o;

/** The one o.ItemStore of the app (over the current order). */
public final class ItemStoreHolder {
    private static final ItemStore INSTANCE = new ItemStore();

    private ItemStoreHolder() {
    }

    public static ItemStore getInstance() {
        return INSTANCE;
    }
}
