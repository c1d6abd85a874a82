package o;

/** The flag behind o.getSellerReceipt: whether it is on (getSellerReceipt.isValid() forwards to it). */
public interface getResult {
    boolean isEnabled();
}
