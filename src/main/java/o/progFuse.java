package o;

/** The offline store failed (Azure Mobile Apps' MobileServiceLocalStoreException). */
public class progFuse extends Exception {
    public progFuse(java.lang.String message) {
        super(message);
    }
}
