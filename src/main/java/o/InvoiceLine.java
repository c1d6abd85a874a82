package o;

/** A line of the invoice o.InvoiceFragment shows (its field keeps them; nothing of it is read in the build yet). */
final class InvoiceLine {
}
