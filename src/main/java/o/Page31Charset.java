package o;

/** Printer code page 31, Thai14: no charset serves it, so it holds ASCII only. */
final class Page31Charset extends ServedCodePage {
    Page31Charset() {
        super("x-printer-page31", null);
    }
}
