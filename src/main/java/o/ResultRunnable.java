package o;

final class ResultRunnable implements Runnable {
    private final ZCreditWebPaymentClient client;
    private final ClientListener listener;
    private final ClientProcessor owner;

    ResultRunnable(ClientProcessor owner, ZCreditWebPaymentClient client, ClientListener listener) {
        this.owner = owner;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Processing runs first. The callback is notified before the processed client is delivered
        // to the listener.
        ZCreditWebPaymentClient processed = this.owner.process(this.client, this.listener);
        this.owner.callback.onActivityResult();
        this.owner.callback.deliver(processed, this.listener);
    }
}
