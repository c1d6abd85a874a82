package o;

/** Printer code page 1, Katakana: its table is the served JIS_X0201. */
final class Page1Charset extends ServedCodePage {
    Page1Charset() {
        super("x-printer-page1", "JIS_X0201");
    }
}
