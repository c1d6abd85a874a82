package o;

/** Printer code page 5, 865 (Nordic): its table is the served IBM865. */
final class Page5Charset extends ServedCodePage {
    Page5Charset() {
        super("x-printer-page5", "IBM865");
    }
}
