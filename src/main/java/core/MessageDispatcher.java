package core;

/** Hands messages to the payment terminal link; there is none until the link registers its receiver. */
public final class MessageDispatcher {
    private static MessageDispatcher instance;
    private final Receiver receiver;

    public interface Receiver {
        void onMessage(PoiDetectedMessage message, int flags);
    }

    public MessageDispatcher(Receiver receiver) {
        this.receiver = receiver;
        instance = this;
    }

    public static MessageDispatcher getInstance() {
        return instance;
    }

    public void send(PoiDetectedMessage message, int flags) {
        receiver.onMessage(message, flags);
    }
}
