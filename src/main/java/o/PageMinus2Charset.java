package o;

/** Printer code page -2, the page of type -2: no charset serves it, so it holds ASCII only. */
final class PageMinus2Charset extends ServedCodePage {
    PageMinus2Charset() {
        super("x-printer-page-2", null);
    }
}
