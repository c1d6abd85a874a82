package o;

import java.util.Map;

/**
 * The current order's lines as the order list shows and edits them (o.ItemListAdapter): each line
 * of OrderStore.getCurrentOrder() is an ItemEntry.
 */
public final class ItemStore {
    /** No line's id starts with this when the order names no prefix of the store's own lines. */
    private static final java.lang.String NO_PREFIX = "\uffff";

    /** Lines whose id starts with this are the store's own (fees): shown bold, not edited. */
    java.lang.String currentPrefix;
    /** Set while the order may no longer change. */
    Boolean finalized = Boolean.FALSE;
    /** The picture of each item by its id, when pictures are kept; null when not. */
    Map<java.lang.String, java.lang.String> imagePaths;

    ItemStore() {
        java.lang.String prefix = OrderStore.getCurrentOrder().filterShopId;
        currentPrefix = AppUtils.isEmpty(prefix) ? NO_PREFIX : prefix;
    }

    /** The current order's document type and state bits (CurrentOrder.itemsMask). */
    static int getModeFlags() {
        return CurrentOrder.itemsMask();
    }

    int getItemCount() {
        return OrderStore.getCurrentOrder().lines.size();
    }

    ItemEntry getItem(int position) {
        java.util.List<CurrentOrder.Line> lines = OrderStore.getCurrentOrder().lines;
        if (position < 0 || position >= lines.size()) {
            return null;
        }
        CurrentOrder.Line line = lines.get(position);
        ItemEntry entry = new ItemEntry();
        entry.id = line.itemId == null ? "" : line.itemId;
        entry.name = line.description == null ? "" : line.description;
        entry.note = line.note == null ? "" : line.note;
        entry.unit = line.units;
        entry.price = line.price;
        entry.quantity = line.quantity;
        entry.total = line.total;
        entry.flags = line.weighed != 0 ? 2 : 0;
        return entry;
    }

    /**
     * The line the edit dialog was opened on, found by the texts its row showed (id, name, price,
     * quantity); -1 when the order no longer holds it.
     */
    int find(java.lang.String id, java.lang.String name, java.lang.String price, java.lang.String quantity) {
        java.util.List<CurrentOrder.Line> lines = OrderStore.getCurrentOrder().lines;
        int candidate = -1;
        for (int i = 0; i < lines.size(); i++) {
            CurrentOrder.Line line = lines.get(i);
            if (!java.util.Objects.equals(id, line.itemId == null ? "" : line.itemId)
                    || !java.util.Objects.equals(name, line.description == null ? "" : line.description)) {
                continue;
            }
            if (java.util.Objects.equals(price, AppUtils.formatAmount(line.price))
                    && java.util.Objects.equals(quantity, AppUtils.formatAmount(line.quantity))) {
                return i;
            }
            if (candidate < 0) {
                candidate = i;
            }
        }
        return candidate;
    }

    /** Gives the line the value entered for the part that was edited; the order then tells its listeners. */
    boolean update(int index, DialogTypes.Source source, double value) {
        CurrentOrder order = OrderStore.getCurrentOrder();
        if (index < 0 || index >= order.lines.size()) {
            return false;
        }
        CurrentOrder.Line line = order.lines.get(index);
        double price = line.price;
        double quantity = line.quantity;
        double discount = line.lineDiscount;
        switch (source) {
            case PRICE:
                price = value;
                break;
            case DISCOUNT:
                discount = value;
                break;
            default:
                quantity = value;
                break;
        }
        order.setLine(index, price, quantity, discount);
        return true;
    }

    /** Gives the line its note. */
    boolean setNote(int index, java.lang.String note) {
        CurrentOrder order = OrderStore.getCurrentOrder();
        if (index < 0 || index >= order.lines.size()) {
            return false;
        }
        CurrentOrder.Line old = order.lines.get(index);
        order.lines.set(index, new CurrentOrder.Line(old.code, old.itemId, old.description, old.price, old.weighed,
                old.lineDiscount, old.quantity, old.total, old.department, note, old.units));
        order.changed();
        return true;
    }

    /** The order store that a screen's context shows (every screen shows the current order). */
    static ItemStore get(android.content.Context context) {
        return new ItemStore();
    }

    /** Stops telling a screen's selection of the order's changes (o.SaleItemActivity). */
    void remove(CurrentOrder.OrderListener selection) {
        OrderStore.getCurrentOrder().removeListener(selection);
    }
}
