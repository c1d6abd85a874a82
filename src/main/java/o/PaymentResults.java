package o;

/**
 * The last card payment a gateway approved: its total and receipt text, kept for the checkout.
 */
public final class PaymentResults {
    private static final PaymentResults INSTANCE = new PaymentResults();

    private volatile double lastTotal;
    private volatile String lastReceipt;

    public static PaymentResults getInstance() {
        return INSTANCE;
    }

    public void publish(double total, String receipt) {
        lastTotal = total;
        lastReceipt = receipt;
    }

    public double getLastTotal() {
        return lastTotal;
    }

    public String getLastReceipt() {
        return lastReceipt;
    }
}
