package o;

/** The saving of a document as a file; its listener is told the saved file's Uri (o.DocumentReadyListener). */
public final class DocumentLoader {
    private DocumentLoader() {
    }

    public interface Listener {
        void onDocumentReady(android.net.Uri documentUri);
    }
}
