package o;

/** A failure of the offline sync's handler (o.CardActionHandler). */
public class CardException extends Exception {
    public CardException(Throwable cause) {
        super(cause);
    }
}
