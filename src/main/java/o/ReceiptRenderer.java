package o;

/** Draws the invoice of o.InvoiceFragment (its field keeps one; nothing of it is read in the build yet). */
final class ReceiptRenderer {
}
