package o;

/** The offline store failed (Azure Mobile Apps' MobileServiceLocalStoreException). */
public class LocalStoreException extends Exception {
    public LocalStoreException(java.lang.String message) {
        super(message);
    }
}
