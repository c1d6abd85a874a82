/*
 * Static helpers for the invoice post. Each one forwards to a static method of SyncService, and
 * the helpers keep no state of their own. Where the target needs the service instance, the owner
 * is cast to SyncService, and the preferences, table accessors and pending-post clearing are
 * reached the same way.
 */
package o;

import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.ArrayList;

/**
 * The sync service under the name the invoice post (o.PostInvoiceTask) uses: the paid sale goes into
 * the local Invoices and OrderedItems tables and from there to the cloud. Each call hands on to
 * SyncService.
 */
public interface PostService extends CloudSyncService {
    static void clearPending() {
        SyncService.clearPendingPost();
    }

    /**
     * The cast requires owner to be a SyncService. Any other PostService implementation would
     * throw ClassCastException here, and likewise in retryPost, getListener, updateStatistics and
     * afterPost.
     */
    static void clearProgress(PostService owner, int table) {
        SyncService.clearProgress((SyncService) owner, table);
    }

    static SyncTable<Receipt> getInvoiceDao() {
        return SyncService.getInvoiceDao();
    }

    static SyncTable<app.InvoiceItem> getInvoiceRowDao() {
        return SyncService.getInvoiceRowDao();
    }

    static void retryPost(PostService owner, String fileName) {
        SyncService.retryPost((SyncService) owner, fileName);
    }

    static AbstractMap<String, Double> computeStocks(PostService owner, ArrayList<CartRow> rows, int type,
            Double ratio) {
        return SyncService.computeStocks(rows, type, ratio);
    }

    static void linkReference(PostService owner, String references, String number) {
        SyncService.linkReference(references, number);
    }

    static void linkReferencePayment(PostService owner, String references, String number, int type,
            Double due, Double total) {
        SyncService.linkReference(references, number);
    }

    static SharedPreferences getPreferences() {
        return SyncService.getPreferences();
    }

    static StatusReporter getListener(PostService owner) {
        return SyncService.getStatusReporter((SyncService) owner);
    }

    static void updateStatistics(PostService owner, int retailerId, String source, int type, long index) {
        // Records the finished post through SyncService.postDone with the source, type and index.
        SyncService.postDone((SyncService) owner, source, type, index);
    }

    static void updateConsumer(PostService owner, Double account, String consumerRowId) {
        SyncService.addToObligo(consumerRowId, account);
    }

    static void applyClubPoints(PostService owner, String consumerRowId, int ruleId, boolean add) {
        SyncService.addClubPoints(consumerRowId, ruleId, add);
    }

    static void afterPost(PostService owner) {
        // Called once a post is done, so that a push to the cloud is scheduled on the owning
        // service.
        SyncService.schedulePush((SyncService) owner);
    }
}
