package o;

/** Printer code page 42, Khmer (Cambodia): no charset serves it, so it holds ASCII only. */
final class Page42Charset extends ServedCodePage {
    Page42Charset() {
        super("x-printer-page42", null);
    }
}
