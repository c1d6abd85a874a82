package o;

/** The source of a payment's promotion (o.PromoTypeListener): reports the promotion type it picks. */
public final class PromoSource {
    private PromoSource() {
    }

    public interface PromoTypeCallback {
        void onPromoType(int type);
    }
}
