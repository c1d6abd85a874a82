package o;

/** The outcome of an offline table push (o.CardActionHandler.onPushComplete). */
public final class CardSle4442 {
    public enum State { Successful, InternalError, CancelledByNetworkError, CancelledByAuthenticationError, CancelledByLocalStoreError }

    public final State state;

    public CardSle4442(State state) {
        this.state = state;
    }
}
