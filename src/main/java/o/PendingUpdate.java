package o;

/**
 * A line of the current order as the sale screen's item list holds it (o.SaleItemActivity): the item
 * kept while its weight is awaited, or the line just added. Its code, the catalog code (description),
 * the name (unit), price, flags, quantity and total.
 */
public final class PendingUpdate {
    public String code;
    public String description;
    public String unit;
    public Double price = 0.0;
    public int flags;
    public Double quantity = 0.0;
    public Double total = 0.0;
}
