package o;

/**
 * A screen that takes what a PaymentReceiver brings: a hardware key, a card's tracks or the
 * discount switch, each as a numbers input (code, type, value, comment).
 */
public interface ReceiverHost extends BaseDialog.NumbersInputListener {
}
