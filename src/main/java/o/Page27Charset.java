package o;

/** Printer code page 27, Farsi: no charset serves it, so it holds ASCII only. */
final class Page27Charset extends ServedCodePage {
    Page27Charset() {
        super("x-printer-page27", null);
    }
}
