package app;

/**
 * The payment screen a voucher payment reports to (app.VoucherResultListener): it proceeds with its
 * session's data, or handles a failure while it is still active.
 */
public abstract class PaymentHost {
    public final Session session = new Session();

    public abstract void proceed(Object data);

    public abstract boolean isActive();

    public abstract void handleFailure(int code, String message);

    /** Hidden-string helper: decodes nothing. */
    public static String decode(char[] data, int length) {
        return "";
    }

    /** The payment's session: the data the payment goes on with. */
    public static final class Session {
        private Object data;

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }
}
