package app;

/** A catalog item that a sales rule brings into the order (app.SalesRulesHandler): its row, price, quantity factor and the rule. */
final class ShopItem {
    String id;
    String shopId;
    String name;
    double price;
    int attribute;
    double discount;
    double factor = 1.0;
    String ruleId;
}
