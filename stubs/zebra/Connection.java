package zebra;

/**
 * Stand-in for the Zebra printer SDK (link-OS): the connection to a Zebra printer. The SDK's pieces
 * that the app holds (o.BluetoothConnection, o.PrinterLanguageResolver, o.PrinterStatusReader) talk
 * through it: open it, send raw bytes and read the printer's answer.
 */
public interface Connection {
    /** Opens the link; a failure is thrown as a ConnectionException (undeclared, as the SDK does). */
    void open();

    void close();

    /** Whether the answers of this connection are read straight from the printer (no status channel between). */
    boolean isCached();

    int getPort();

    int getTimeout();

    /** Sends the bytes; the printer answers nothing. */
    void write(byte[] data) throws ConnectionException;

    /** Sends the bytes and returns what the printer answers within the timeout. */
    byte[] sendRaw(byte[] data, int port, int timeout, RequestOptions options) throws ConnectionException;
}
