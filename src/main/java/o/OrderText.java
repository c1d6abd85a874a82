package o;

/** The basket id of the live order: its document kind (LiveOrder.textMode, 0 a sale, 5 a refund) and its reference. */
public final class OrderText {

    private OrderText() {
    }

    public static String describe(int mode, String reference) {
        return mode + "-" + reference;
    }
}
