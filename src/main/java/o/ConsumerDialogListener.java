package o;

/** The answer of the consumer quick-load dialog (o.setVisible) to the consumers screen that opened it. */
public final class ConsumerDialogListener implements StoreProfile.Callback {
    private final ConsumersFragment fragment;

    public ConsumerDialogListener(ConsumersFragment fragment) {
        this.fragment = fragment;
    }
}
