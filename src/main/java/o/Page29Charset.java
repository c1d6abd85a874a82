package o;

/** Printer code page 29, 737 (Greek): its table is the served x-IBM737. */
final class Page29Charset extends ServedCodePage {
    Page29Charset() {
        super("x-printer-page29", "x-IBM737");
    }
}
