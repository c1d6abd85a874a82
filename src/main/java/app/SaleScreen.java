package app;

import o.BaseScreen;

/**
 * The sale screen: it holds the order that its confirm dialogs (club points, reset) change.
 */
public class SaleScreen extends BaseScreen {
    public final SaleOrder order = new SaleOrder();
}
