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
    public static final class CatalogInventory {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/CatalogInventory/");

        private CatalogInventory() {
        }
    }

    /** The sales rules (promotions), and their items joined to them. */
    public static final class SalesRules {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/Sales_Rules/");
        public static final Uri ITEMS_URI = Uri.parse("content://" + AUTHORITY + "/Sales_Rules/Items");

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
