package o;

/**
 * The current order as the sale screen's item list adds to it (o.SaleItemActivity): an item goes in as
 * a line, and the line just added is read back by its key (its index). It keeps whether the order is
 * being paid (no item is added then), the order's running total, the quantity last added, and whether
 * a manager approved the items that need approval.
 */
public final class ItemManager {
    boolean inProgress;
    double balance;
    double quantity;
    boolean managerApproved;

    /** The current order's document type and state bits. */
    static int getSaleMode() {
        return CurrentOrder.getMode();
    }

    /** Adds a line (the item's key, catalog code, name, price, flags, discount, quantity) and gives its key. */
    String addEntry(String key, String code, String name, Double price, int flags, Double discount, Double quantity,
            String department, String note, String unit, int units) {
        CurrentOrder order = OrderStore.getCurrentOrder();
        double amount = quantity == null ? 1.0 : quantity;
        double lineDiscount = discount == null ? 0.0 : discount;
        order.addItem(code, key, name, price, (flags & 2) != 0 ? 1 : 0, lineDiscount, amount,
                price * amount - lineDiscount, department == null ? "" : department, note == null ? "" : note,
                Math.max(units, 1));
        this.quantity = amount;
        this.balance = order.getTotal();
        return String.valueOf(order.lines.size() - 1);
    }

    /** The line of that key, or null. */
    PendingUpdate findEntry(String key) {
        java.util.List<CurrentOrder.Line> lines = OrderStore.getCurrentOrder().lines;
        int index;
        try {
            index = Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
        if (index < 0 || index >= lines.size()) {
            return null;
        }
        CurrentOrder.Line line = lines.get(index);
        PendingUpdate entry = new PendingUpdate();
        entry.code = line.itemId;
        entry.description = line.code;
        entry.unit = line.description;
        entry.price = line.price;
        entry.flags = line.weighed != 0 ? 2 : 0;
        entry.quantity = line.quantity;
        entry.total = line.total;
        return entry;
    }

    /** Keeps a scanned barcode (the screen's prefix before it) as the barcode of the catalog item of that code. */
    void linkBarcode(String code, String barcode) {
        android.content.Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("code", barcode);
        context.getContentResolver().update(DbContract.CatalogItems.CONTENT_URI, values, "retailerid =? AND shopid =?",
                new String[]{String.valueOf(Session.getRetailerId()), code});
    }

    void removeListener(Object listener) {
        if (listener instanceof CurrentOrder.OrderListener) {
            OrderStore.getCurrentOrder().removeListener((CurrentOrder.OrderListener) listener);
        }
    }
}
