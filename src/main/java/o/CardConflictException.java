package o;

/** A table operation met a changed row on the server (o.CardActionHandler); errorCode is null for a plain version conflict. */
public class CardConflictException extends Exception {
    public final String errorCode;

    public CardConflictException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
