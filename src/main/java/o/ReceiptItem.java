package o;

/** An invoice line on a receipt: its menu flags (0x20 kitchen item) and the name printed without an alternate one. */
public class ReceiptItem extends app.InvoiceItem {
    public int flags;
    public String fallbackName;
}
