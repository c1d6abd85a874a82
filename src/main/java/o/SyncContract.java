package o;

import android.net.Uri;

/** The catalog provider's URIs under the names the free-item sync uses. */
final class SyncContract {
    private SyncContract() {
    }

    static final class ItemCatalogTable {
        static final Uri CONTENT_URI = CatalogContract.CatalogTableItems.CONTENT_URI;
    }

    static final class ConsumerTable {
        static final Uri CONTENT_URI = CatalogContract.Consumers.CONTENT_URI;
    }
}
