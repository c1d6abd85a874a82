package o;

/** Checked base exception of the API errors (Firebase's FirebaseException shape). */
public class BaseException extends Exception {
    public BaseException() {
    }

    public BaseException(java.lang.String message) {
        super(message);
    }
}
