package app;

import java.util.ArrayList;
import java.util.List;

import o.CurrentOrder;
import o.OrderStore;
import o.PromotionRule;

/**
 * Applies the sales rules that app.SalesRulesHandler reads to the current order (o.CurrentOrder):
 * an item's line gets its discount or its rule price, a bundle or a minimum is checked against the
 * order's lines, a rule's item is added, and the order-wide rules set the order's discount. Amounts
 * are the rule's action_value; a percent rule takes it as percent.
 */
class RulePolicy {

    /** A line kept for a rule (type 12), told apart by its item. */
    static class Entry {
        final String itemId;

        Entry(String itemId) {
            this.itemId = itemId;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Entry && java.util.Objects.equals(itemId, ((Entry) other).itemId);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hashCode(itemId);
        }
    }

    /** The tax rate in percent, added to a price that is kept without tax (attribute bit 0 clear). */
    final double discountRate;
    final List<Entry> entries = new ArrayList<>();
    /** The rules applied as quantity rules (type 2). */
    final List<PromotionRule> quantityRules = new ArrayList<>();
    /** How entries are taken: 1 or 4 (rule codes 7 and 8). */
    int entryMode;
    private final CurrentOrder order;
    /** The line whose rules are posted (app.SalesRulesHandler hands it on); null when none was. */
    CurrentOrder.Line line;

    RulePolicy(CurrentOrder order, double taxRate) {
        this.order = order;
        this.discountRate = taxRate;
    }

    /** The department of the order's last line, or 0 when there is none. */
    static int currentCategoryId() {
        List<CurrentOrder.Line> lines = OrderStore.getCurrentOrder().lines;
        if (lines.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(lines.get(lines.size() - 1).department.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private int lineOf(String itemId) {
        // the item's rule lands on the line it was read for, while that line stands in the order
        if (line != null && line.itemId.equals(itemId)) {
            return order.lines.indexOf(line);
        }
        for (int i = order.lines.size() - 1; i >= 0; i--) {
            CurrentOrder.Line line = order.lines.get(i);
            if (itemId != null && (itemId.equals(line.itemId) || itemId.equals(line.code))) {
                return i;
            }
        }
        return -1;
    }

    private static double value(Double d) {
        return d == null ? 0.0 : d;
    }

    /** Types 0, 1, 3 on the rule's item: 0 takes action_value percent off its line, 1 that amount off, 3 sets its unit price. */
    void applyRule(PromotionRule rule) {
        int index = lineOf(rule.mActionItem);
        if (index < 0) {
            return;
        }
        CurrentOrder.Line line = order.lines.get(index);
        double gross = line.price * line.quantity;
        double off;
        switch (rule.mRuleType) {
            case 0:
                off = gross * value(rule.mActionValue) / 100.0;
                break;
            case 1:
                off = value(rule.mActionValue);
                break;
            default:
                off = gross - value(rule.mActionValue) * line.quantity;
                break;
        }
        order.setLine(index, line.price, line.quantity, Math.max(0.0, Math.min(gross, off)));
    }

    /** Type 2: a quantity rule, kept for the order. */
    void addEntry(PromotionRule rule) {
        quantityRules.add(rule);
    }

    /**
     * Types 4 and 7: when the order holds at least action_minimum units of the rule's items, the
     * requested item's line gets action_value percent off (4) or that amount off (7). Whether it applied.
     */
    boolean applyItemRule(PromotionRule rule, ArrayList<String> itemIds) {
        if (rule == null || itemIds == null) {
            return false;
        }
        double units = 0.0;
        for (CurrentOrder.Line line : order.lines) {
            if (itemIds.contains(line.itemId)) {
                units += line.quantity;
            }
        }
        int index = lineOf(rule.mActionItem);
        if (index < 0 || units < value(rule.mActionMinimum)) {
            return false;
        }
        CurrentOrder.Line line = order.lines.get(index);
        double gross = line.price * line.quantity;
        double off = rule.mRuleType == 4 ? gross * value(rule.mActionValue) / 100.0 : value(rule.mActionValue);
        order.setLine(index, line.price, line.quantity, Math.max(0.0, Math.min(gross, off)));
        return true;
    }

    /** Type 5: action_value percent off the whole order. */
    void applyDiscountRule(PromotionRule rule) {
        order.setDiscount(order.getTotal() * value(rule.mActionValue) / 100.0, true);
    }

    /** Type 6: when every item of the bundle is in the order, the bundle costs action_value: the rest is the order's discount. */
    void applyBundleRule(PromotionRule rule, ArrayList<ShopItem> items) {
        double bundle = 0.0;
        for (ShopItem item : items) {
            if (lineOf(item.id) < 0) {
                return;
            }
            bundle += item.price;
        }
        if (bundle > value(rule.mActionValue)) {
            order.setDiscount(order.getDiscount() + bundle - value(rule.mActionValue), true);
        }
    }

    /** Types 8 and 9: the item of the category gets the rule's price (action_value). */
    void applyCategoryRule(PromotionRule rule) {
        int index = lineOf(rule.mActionItem);
        if (index < 0) {
            return;
        }
        CurrentOrder.Line line = order.lines.get(index);
        order.setLine(index, value(rule.mActionValue), line.quantity, line.lineDiscount);
    }

    /** Type 10: an order of at least action_minimum gets action_value off. */
    void applyAmountRule(PromotionRule rule) {
        if (order.getTotal() >= value(rule.mActionMinimum)) {
            order.setDiscount(order.getDiscount() + value(rule.mActionValue), true);
        }
    }

    /** Type 11: the rule's item is added to the order, its quantity the factor. */
    void addShop(PromotionRule rule, ShopItem item) {
        order.addItem(item.shopId, item.id, item.name, item.price, item.attribute, 0.0, item.factor,
                item.price * item.factor, "", rule.mRuleName == null ? "" : rule.mRuleName, 1);
    }

    /** What a new entry (type 12) is made with: the order's document type and line count. */
    String[] getEntryParameters() {
        return new String[]{String.valueOf(order.documentType), String.valueOf(order.itemCount())};
    }

    void setEntryMode(int mode) {
        entryMode = mode;
    }
}
