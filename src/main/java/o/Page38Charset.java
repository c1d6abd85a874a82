package o;

/** Printer code page 38, 928 (Greek): no charset serves it, so it holds ASCII only. */
final class Page38Charset extends ServedCodePage {
    Page38Charset() {
        super("x-printer-page38", null);
    }
}
