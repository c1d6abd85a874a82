package app;

import java.util.ArrayList;
import java.util.List;
import o.PromotionRule;

/**
 * The order of the sale screen: its lines and totals, and the customer's club points with the
 * rule that turns points into a payment item.
 */
public class SaleOrder {
    public int availablePoints;
    public int remainingPoints;
    public PromotionRule pointsSaleRule;
    public Double totalAmount = 0.0d;
    public Double discountAmount = 0.0d;
    public String linePrefix = "";
    public final List<Line> lines = new ArrayList<>();

    /** One line of the order, as addItem was given it. */
    public static final class Line {
        public final String id;
        public final String code;
        public final String name;
        public final Double price;
        public final int weighed;
        public final Double discount;
        public final Double quantity;
        public final String barcode;
        public final String department;
        public final String note;
        public final int units;

        Line(String id, String code, String name, Double price, int weighed, Double discount, Double quantity,
                String barcode, String department, String note, int units) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.price = price;
            this.weighed = weighed;
            this.discount = discount;
            this.quantity = quantity;
            this.barcode = barcode;
            this.department = department;
            this.note = note;
            this.units = units;
        }
    }

    public void addItem(String id, String code, String name, Double price, int weighed, Double discount, Double quantity,
            String barcode, String department, String note, int units) {
        lines.add(new Line(id, code, name, price, weighed, discount, quantity, barcode, department, note, units));
    }

    /** Empties the order; the status is the one the order is left in (-1 cancelled). */
    public void reset(int status) {
        lines.clear();
        totalAmount = 0.0d;
        discountAmount = 0.0d;
        availablePoints = 0;
        remainingPoints = 0;
        pointsSaleRule = null;
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decode(char[] encoded, int key) {
        return "";
    }
}
