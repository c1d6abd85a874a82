package o;

/** The promotion prompt's button (o.PromoTypeListener): cancelling stops the payment screen's worker. */
public final class PromoDialogCallback implements PromptDialog.Callback {
    private final PaymentScreen owner;
    private final int promoType;

    public PromoDialogCallback(PaymentScreen owner, int promoType) {
        this.owner = owner;
        this.promoType = promoType;
    }

    @Override
    public void onCancel(int result) {
        owner.worker.interrupt();
    }
}
