package o;

import java.util.ArrayList;
import java.util.List;

/**
 * The sale being sold (o.CurrentOrder) as the Etisalat basket payment reads it: its lines as
 * items, its total and discount; a paid basket is added to it as a credit payment.
 */
public final class LiveOrder {

    /** The document kind of the live order (CurrentOrder.itemsMask()), set by Basket.getLiveOrder(). */
    public static int textMode;

    /** One line of the order. */
    public static final class Item {
        public final String name;
        public final String productId;
        public final double quantity;
        public final double price;
        public final double itemTotalPrice;

        Item(CurrentOrder.Line line) {
            name = line.description;
            productId = line.itemId;
            quantity = line.quantity;
            price = line.price;
            itemTotalPrice = line.total;
        }
    }

    private final CurrentOrder order;
    /** The details of the payments added (the paid basket's text). */
    public final List<String> paymentDetails = new ArrayList<>();

    LiveOrder(CurrentOrder order) {
        this.order = order;
    }

    /** The order's lines; with goodsOnly, without the store's own lines (fees, see filterShopId). */
    public List<Item> getItems(boolean goodsOnly) {
        List<Item> items = new ArrayList<>();
        for (CurrentOrder.Line line : order.lines) {
            if (!goodsOnly || AppUtils.isEmpty(order.filterShopId) || line.itemId == null
                    || !line.itemId.startsWith(order.filterShopId)) {
                items.add(new Item(line));
            }
        }
        return items;
    }

    /** The documents this order was loaded from, or "" for a new sale. */
    public String getReference() {
        return order.ids == null ? "" : order.ids;
    }

    public double getTotalItemsPrice() {
        return order.getTotal();
    }

    public double getDiscount() {
        return order.getDiscount();
    }

    public void addPayment(double amount, String details) {
        paymentDetails.add(details);
        order.addPayment(2, amount);
    }
}
