package o;

/** The sale's basket: the live order (OrderStore's current order). */
public final class Basket {

    private Basket() {
    }

    public static LiveOrder getLiveOrder() {
        LiveOrder.textMode = CurrentOrder.itemsMask();
        return new LiveOrder(OrderStore.getCurrentOrder());
    }
}
