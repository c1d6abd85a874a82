package o;

/** Which part of an order line the line's numbers dialog edits (o.ItemListAdapter, o.setClipToOutline). */
public final class DialogTypes {
    private DialogTypes() {
    }

    public enum Source {
        ROW, PRICE, QUANTITY, DISCOUNT
    }
}
