package o;

/**
 * An item tapped on the sale screen and not added yet (o.ItemDialogController holds it while its
 * quantity is asked): catalog id, code, name, price, cost, discount amount and attribute flags
 * (bit 2: sold by quantity entered, 0x80: special). (o.PendingItem is another class.)
 */
public final class PendingSaleItem {
    public String id;
    public String code;
    public String name;
    public Double price;
    public Double cost;
    public Double amount;
    public int flags;
}
