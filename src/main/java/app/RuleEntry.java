package app;

/** An entry a type 12 rule keeps in the policy (app.SalesRulesHandler): the rule's item, with the parameters it was made with. */
final class RuleEntry extends RulePolicy.Entry {
    final SalesRulesHandler handler;
    final String[] parameters;
    final ShopItem item;

    RuleEntry(SalesRulesHandler handler, String[] parameters, ShopItem item) {
        super(item.id);
        this.handler = handler;
        this.parameters = parameters;
        this.item = item;
    }
}
