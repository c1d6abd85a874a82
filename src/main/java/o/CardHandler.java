package o;

/** The offline sync's handler (o.CardActionHandler): runs each pushed table operation and hears the push's end. */
public interface CardHandler {
    CardResult executeTableOperation(CardSle4428 processor, TableOperation operation) throws CardException;

    void onPushComplete(CardSle4442 result);
}
