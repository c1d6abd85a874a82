package o;

/** What a tap on an order line edits (o.ItemListController.read). */
public final class ItemEditing {
    private ItemEditing() {
    }

    public enum EditTarget {
        ROW, PRICE, QUANTITY, DISCOUNT
    }
}
