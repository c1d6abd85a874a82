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

    public static final class Consumers {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/consumers/");

        private Consumers() {
        }
    }
}
