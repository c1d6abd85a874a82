package o;

/** The cashiers of the retailer as the report screens list them, by id. */
public final class CashierList {

    private CashierList() {
    }

    /** One cashier: its name as documents show it. */
    public static class Cashier {
        public String name;
    }
}
