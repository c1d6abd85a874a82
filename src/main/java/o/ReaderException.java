package o;

/** A storage request failed (Azure StorageException), as o.BaseRequest.open declares it. */
public class ReaderException extends Exception {
    public ReaderException(java.lang.String message, Throwable cause) {
        super(message, cause);
    }
}
