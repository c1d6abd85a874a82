package app;

/** Stand-in (with app.Connection): reads the printer's reply from the port, waiting at most the given time. */
public class TimedReader {
    private final int timeoutMs;

    public TimedReader(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public int read(byte[] buf) {
        Connection port = Connection.instance;
        return port == null ? -1 : port.read(buf, timeoutMs);
    }
}
