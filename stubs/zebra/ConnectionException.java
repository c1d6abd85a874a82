package zebra;

/** Stand-in for the Zebra SDK's connection failure. */
public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
