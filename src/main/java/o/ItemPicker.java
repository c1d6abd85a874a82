package o;

import java.util.ArrayList;

/** Picks sale items from a list. */
public final class ItemPicker {
    private ItemPicker() {
    }

    /** Told of the items picked when the picker closes; null when it was cancelled. */
    public interface SelectionCallback {
        void onSelectionComplete(ArrayList<ShortcutListScreen.SaleItem> items);
    }
}
