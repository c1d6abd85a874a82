package o;

/** One row of the document being posted (o.CartDocument): what o.PostInvoiceTask stores as an OrderedItems row. */
public final class CartRow {
    public String shopId;
    public String catalogId;
    public Double price;
    public Double discount;
    public Double quantity;
    public String referenceId;
    public String alternateName;
    public String itemInfo;
    public Double totalPrice;

    CartRow(CurrentOrder.Line line) {
        shopId = line.itemId;
        catalogId = line.code;
        price = line.price;
        discount = line.lineDiscount;
        quantity = line.quantity;
        referenceId = line.department;
        alternateName = line.description;
        itemInfo = line.note;
        totalPrice = line.total;
    }
}
