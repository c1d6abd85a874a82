package o;

/** One line of the current order as the order list shows it (o.ItemStore.getItem). */
public final class ItemEntry {
    public java.lang.String id = "";
    public java.lang.String name = "";
    public java.lang.String customName = "";
    public java.lang.String note = "";
    public int unit;
    public Double price = 0.0;
    public Double quantity = 0.0;
    public Double total = 0.0;
    /** 2: weighed on the scale. */
    public int flags;
    public boolean selected;
}
