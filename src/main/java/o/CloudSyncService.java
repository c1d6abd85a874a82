package o;

import android.content.ContentResolver;
import android.content.SharedPreferences;

/** The sync service under the name the fix and free-item tasks use: each call hands on to SyncService. */
public interface CloudSyncService {
    ContentResolver getContentResolver();

    static void prepareSync(CloudSyncService owner, int table) {
        SyncService.prepareSync((SyncService) owner, table);
    }

    static SyncFuture<SyncContext> getClientFuture() {
        return SyncService.getClientFuture();
    }

    static SyncTable<Receipt> getInvoiceSyncTable() {
        return SyncService.getInvoiceSyncTable();
    }

    static SyncTable<app.InvoiceItem> getOrderedItemSyncTable() {
        return SyncService.getOrderedItemSyncTable();
    }

    static SyncTable<Product> getItemSyncTable() {
        return SyncService.getItemSyncTable();
    }

    static SyncTable<ConsumerAccount> getConsumerSyncTable() {
        return SyncService.getConsumerSyncTable();
    }

    static SharedPreferences getPreferences() {
        return SyncService.getPreferences();
    }

    static void scheduleFixTempItem(CloudSyncService owner) {
        SyncService.schedulePush((SyncService) owner);
    }

    static boolean isItemMatch(CloudSyncService owner, String shopId) {
        return SyncService.isNewShopId((SyncService) owner, shopId);
    }

    static StatusReporter getStatusReporter(CloudSyncService owner) {
        return SyncService.getStatusReporter((SyncService) owner);
    }

    static BlobContainer getBlobContainer() {
        return SyncService.getBlobContainer();
    }

    static String getConnectionString() {
        return SyncService.getConnectionString();
    }

    static void connectCloud(CloudSyncService owner) {
        SyncService.connectBlobs((SyncService) owner);
    }
}
