package o;

/** Printer code page 39, Thai16: no charset serves it, so it holds ASCII only. */
final class Page39Charset extends ServedCodePage {
    Page39Charset() {
        super("x-printer-page39", null);
    }
}
