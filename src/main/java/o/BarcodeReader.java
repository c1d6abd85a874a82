package o;

/**
 * The CtBarcodeReader scanner: the service connection it reads through (o.BarcodeReaderCallback sets it
 * up once the service binds) and the listener that takes the codes read.
 */
public final class BarcodeReader {
    /** The scan session that the service runs. */
    public static final class Session {
    }

    static Session session;
    private static BarcodeReaderConnection connection;
    private final BarcodeReaderConnection.Listener listener;

    public BarcodeReader(BarcodeReaderConnection.Listener listener) {
        this.listener = listener;
    }

    static BarcodeReaderConnection getConnection() {
        return connection;
    }

    static void setConnection(BarcodeReaderConnection readerConnection) {
        connection = readerConnection;
    }

    static BarcodeReaderConnection.Listener listenerOf(BarcodeReader reader) {
        return reader.listener;
    }
}
