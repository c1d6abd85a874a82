package o;

import java.util.ArrayList;

/** The categories that the sale-item picker offers beside "all items"; the picker's list is a fresh copy. */
public final class SaleItemCategories {
    private static final ArrayList<java.lang.String> NAMES = new ArrayList<>();

    private SaleItemCategories() {
    }

    public static ArrayList<java.lang.String> getNames() {
        synchronized (NAMES) {
            return new ArrayList<>(NAMES);
        }
    }
}
