package o;

/** Printer code page 35, Thai18: no charset serves it, so it holds ASCII only. */
final class Page35Charset extends ServedCodePage {
    Page35Charset() {
        super("x-printer-page35", null);
    }
}
