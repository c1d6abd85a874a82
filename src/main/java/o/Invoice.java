package o;

/**
 * An Invoices row as the open-format report reads it: the stored document (o.Receipt) with the
 * report's own numbering (index of the document in the report, count of its item lines) and the
 * tax rate of its items.
 */
public class Invoice extends Receipt {
    public int index;
    public int lineCount;
    public Double taxRate;
}
