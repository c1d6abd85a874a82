package o;

import java.util.Date;

/**
 * An OrderedItems row as the open-format report reads it: the stored line (app.InvoiceItem) with
 * the document it belongs to (number, type, date, index in the report), its line number there and
 * the catalog item's name, attributes, tax rate, stock and department.
 */
public class OrderedItem extends app.InvoiceItem {
    public int type;
    public String name;
    public int attributes;
    public Double taxRate;
    public String invoiceNumber;
    public Date date;
    public int lineNumber;
    public int invoiceIndex;
    public Double inventory;
    public String department;
}
