package o;

/** One message waiting in MessageQueue: the bytes to send. */
public final class QueuedMessage {
    public final byte[] data;

    public QueuedMessage(byte[] data) {
        this.data = data;
    }
}
