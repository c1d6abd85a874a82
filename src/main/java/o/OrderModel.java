package o;

/**
 * The order that o.ItemDialogController adds the tapped items to: the current order (o.OrderStore),
 * its total after each line, and whether an item of the special kind (flag 0x80) went in.
 */
public class OrderModel {
    public Number total = OrderStore.getCurrentOrder().getTotal();
    public boolean specialFlag;

    /**
     * One line: the catalog id, the code, name, price, attribute flags (bit 2: weighed), discount and
     * quantity; a null line total is price times quantity less the discount.
     */
    public void addItem(String id, String code, String name, Double price, int flags, Double discount,
            Double quantity, Double lineTotal, String department, String note, int units) {
        double lineDiscount = discount == null ? 0.0 : discount;
        double amount = lineTotal != null ? lineTotal : price * quantity - lineDiscount;
        CurrentOrder order = OrderStore.getCurrentOrder();
        order.addItem(code, id, name, price, (flags & 2) != 0 ? 1 : 0, lineDiscount, quantity, amount,
                department == null ? "" : department, note == null ? "" : note, units);
        total = order.getTotal();
    }

    public interface Listener {
    }
}
