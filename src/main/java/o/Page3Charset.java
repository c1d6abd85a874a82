package o;

/** Printer code page 3, 860 (Portuguese): its table is the served IBM860. */
final class Page3Charset extends ServedCodePage {
    Page3Charset() {
        super("x-printer-page3", "IBM860");
    }
}
