package o;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The kept orders by id (app.RemoveOrderTask removes one once no print holds them) and the order
 * being shown, whose rows o.ItemAdapter lists.
 */
public final class OrderManager {

    /** Set while an order is being printed: removing waits for it. */
    public static volatile boolean printLocked;

    private static final OrderList current = new OrderList();

    public final Map<Integer, OrderList> orders = new LinkedHashMap<>();

    public static OrderList getCurrentOrder() {
        return current;
    }

    public void removeOrder(int orderId) {
        synchronized (orders) {
            orders.remove(orderId);
        }
    }

    public static String decode(char[] chars, int length) {
        return "";
    }

    /** One order's rows; rows whose shop id starts with saleText are the order's sales (discount rows). */
    public static final class OrderList {
        public String saleText = "";
        public final List<OrderRow> rows = new ArrayList<>();

        public OrderRow getItemByPosition(int position) {
            return rows.get(position);
        }

        public int getItemCount() {
            return rows.size();
        }
    }

    /** One row as o.ItemAdapter shows it: shop id, picture/info text, sale text, flags (bit 2: weighed), amounts, selection. */
    public static final class OrderRow {
        public String shopID;
        public String itemInfo;
        public String sale;
        public String saleText;
        public int flags;
        public Double count;
        public Double weight;
        public Double saleAmount;
        public Double perUnit;
        public boolean selected;
    }
}
