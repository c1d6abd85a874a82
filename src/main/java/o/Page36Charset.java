package o;

/** Printer code page 36, 855 (Cyrillic): its table is the served IBM855. */
final class Page36Charset extends ServedCodePage {
    Page36Charset() {
        super("x-printer-page36", "IBM855");
    }
}
