package o;

import android.net.Uri;

/** Content Uris of the local tables, served by o.CatalogProvider (authority com.cydeno.mcr.catalog). */
public final class DbContract {
    public static final String AUTHORITY = "com.cydeno.mcr.catalog";

    private DbContract() {
    }

    public static final class Invoices {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/Invoices/");

        private Invoices() {
        }
    }

    /** The ordered items joined with their invoices, catalog items and consumers (the provider's OrderedItems). */
    public static final class InvoiceItems {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/OrderedItems/");

        private InvoiceItems() {
        }
    }

    public static final class CatalogItems {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/catalogtableitems/");

        private CatalogItems() {
        }
    }

    /** The catalog items with their site group's inventory (the provider's CatalogInventory). */
    /** The shops' items as the bundle form looks its shop ids up (o.ShopIdFocusListener): the catalog items. */
    public static final class shops {
        public static final Uri contentUri = CatalogItems.CONTENT_URI;
    }

    public static final class CatalogInventory {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/CatalogInventory/");

        private CatalogInventory() {
        }
    }

    /** The sales rules (promotions), and their items joined to them. */
    public static final class SalesRules {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/Sales_Rules/");
        public static final Uri ITEMS_URI = Uri.parse("content://" + AUTHORITY + "/Sales_Rules/Items");
        /** The rules' items alone (Sales_Items). */
        public static final Uri RULE_ITEMS_URI = Uri.parse("content://" + AUTHORITY + "/Sales_Items/");

        private SalesRules() {
        }
    }

    /** The employees' in and out entries (hours, cash). */
    public static final class InOutTracker {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/In_Out_Tracker/");

        private InOutTracker() {
        }
    }

    public static final class Consumers {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/consumers/");

        private Consumers() {
        }
    }
}
