package o;

/** Printer code page 23, Thai42: no charset serves it, so it holds ASCII only. */
final class Page23Charset extends ServedCodePage {
    Page23Charset() {
        super("x-printer-page23", null);
    }
}
