package o;

/** Printer code page 16, 1252 (Latin I): its table is the served windows-1252. */
final class Page16Charset extends ServedCodePage {
    Page16Charset() {
        super("x-printer-page16", "windows-1252");
    }
}
