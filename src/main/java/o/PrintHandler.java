package o;

/** The printing of a document (o.InvoiceHtmlFragment listens to it; no member of the listener is called). */
public final class PrintHandler {
    private PrintHandler() {
    }

    public interface Listener {
    }
}
