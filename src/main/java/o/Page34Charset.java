package o;

/** Printer code page 34, Thai11: no charset serves it, so it holds ASCII only. */
final class Page34Charset extends ServedCodePage {
    Page34Charset() {
        super("x-printer-page34", null);
    }
}
