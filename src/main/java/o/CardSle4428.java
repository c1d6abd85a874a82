package o;

/** The processor that sends a table operation to the server (o.CardActionHandler): the item it sends. */
public final class CardSle4428 {
    public CardResult result;

    public CardSle4428(CardResult result) {
        this.result = result;
    }
}
