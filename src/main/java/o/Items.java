package o;

/** The item kinds of the numbers keypad. */
public final class Items {
    private Items() {
    }

    /** Which field of an item line the keypad starts on: PRICE, the price field. */
    public enum ItemType {
        PRICE
    }
}
