package o;

/**
 * Writes a stored document into the current order (o.CurrentOrder) so that it can be sold again
 * or refunded: the customer's header, its lines, the lines' other names, its number and its
 * discount.
 */
public final class DbWriter {
    private final CurrentOrder order;
    /** The number of the document that was loaded. */
    public String documentNumber;

    DbWriter(CurrentOrder order) {
        this.order = order;
    }

    /** The customer of the document: row id, name, id, phone, mail, shipping address and code. */
    public void writeInvoice(String rowId, String name, String id, String phone, String mail, String shipping,
                             String code, int copies, String note, int flags) {
        order.saveHeader(rowId, name, id, phone, mail, shipping, code);
    }

    /** One line: the catalog id, the shop id, name, price, attributes, discount, quantity and total. */
    public void addItem(String catalogId, String shopId, String name, Double price, int attribute, Double discount,
                        Double quantity, Double total, String referenceId, String itemInfo, int units) {
        order.addItem(shopId, catalogId, name, price, attribute, discount, quantity, total, referenceId,
                itemInfo == null ? "" : itemInfo, units);
    }

    /** The name that the document printed for a catalog item, in place of the catalog's. */
    public void setAlternateName(String catalogId, String alternateName) {
        for (int i = 0; i < order.lines.size(); i++) {
            CurrentOrder.Line line = order.lines.get(i);
            if (catalogId != null && catalogId.equals(line.itemId)) {
                order.lines.set(i, new CurrentOrder.Line(line.code, line.itemId, alternateName, line.price,
                        line.weighed, line.lineDiscount, line.quantity, line.total, line.department, line.note,
                        line.units));
            }
        }
    }

    /** Ends the document: its discount and what was paid already; the order's listeners hear of it. */
    public void finishInvoice(double discount, double paid, boolean notify) {
        order.sourceDocument = documentNumber;
        order.setDueAmount(discount, paid, notify);
    }
}
