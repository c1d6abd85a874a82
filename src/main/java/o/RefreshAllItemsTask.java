/*
 * Runs one full offline refresh for a retailer on a background thread: it first pushes local
 * changes through the sync client, then may pull six retailer-scoped tables and run a post-sync
 * step, retrying on failure. Progress is reported by putting a flag into the store that
 * SyncService.access$4300 returns, FALSE when the push starts and TRUE on failure. Most steps
 * re-check SyncService.access$4600() and SyncService.access$2100() so the refresh can be ended
 * between steps. Each return in run() follows a call to SyncService.finishRefresh, and the last
 * sync time written at the end decides whether the next non-full refresh pulls again.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Date;

/**
 * A Runnable built with its inputs and run once; it keeps no result, so all effects go through
 * SyncService and SyncPrefs.
 */
final class RefreshAllItemsTask implements Runnable {
    // Counters that drive the branch selection below
    private static int predicateSeed;
    private static int predicateState = 1;
    /**
     * XORed into every decoded char; the cast to char in decode keeps only the low 16 bits of the
     * combined value.
     */
    private static long decodeKey = -8962623965328496804L;
    /** The key of the refresh's flag reports (FALSE while it runs, TRUE when it failed); the home hears it. */
    static final java.lang.String SYNC_FLAG = decode(new char[]{}, 55682 - Long.signum(SystemClock.uptimeMillis())).intern();
    /**
     * The SyncService this refresh reports to; it is passed to finishRefresh and to the
     * owner-taking accessors.
     */
    private SyncService owner;
    /**
     * Used for the online checks, which gate the first push, the retries and the final step.
     */
    private Context context;
    /**
     * When TRUE the pull runs whatever the last sync time; it is unboxed, so it must not be null.
     */
    private Boolean fullSync;
    /**
     * Filters every pulled table on its "retailerid" column and is appended to each pull's id,
     * e.g. 42 gives "catalogItems42".
     */
    private int retailerId;
    /**
     * When TRUE the push worker and the table pulls are both skipped, and in the no-pull branch it
     * makes the post-sync step run; it is unboxed, so it must not be null.
     */
    private Boolean skipPush;

    RefreshAllItemsTask(SyncService owner, Context context, Boolean skipPush, Boolean fullSync, int retailerId) {
        this.owner = owner;
        this.context = context;
        this.skipPush = skipPush;
        this.fullSync = fullSync;
        this.retailerId = retailerId;
    }

    @Override
    public final void run() {
        long threadTime = SystemClock.currentThreadTimeMillis();
        final java.lang.String logTag = decode(new char[]{}, Long.compare(threadTime, -1L) + 29682).intern();
        final java.lang.String flagKey = SYNC_FLAG;

        // With cloud use off, SyncService.access$5600() is called before any other work.
        if (!Session.isCloudEnabled()) {
            SyncService.access$5600();
        }

        AppUtils.logDebug(true, logTag, "refreshOfflineAllItems Thread : " + Thread.currentThread().getId());
        // Everything below runs only while access$4600() holds; otherwise the task only calls
        // finishRefresh.
        if (SyncService.access$4600()) {
            // Captured before the push so the final access$5800 call receives the start of the
            // whole refresh.
            long startTime = System.currentTimeMillis();

            boolean pushDone;
            // Push - 1
            try {
                // Waits one second before the online check; going offline ends the refresh without
                // setting the TRUE flag.
                Thread.sleep(1000L);
                if (!AppUtils.isOnline(context)) {
                    SyncService.finishRefresh(this.owner);
                    return;
                }
                if (!SyncService.access$4600()) {
                    AppUtils.logDebug(true, logTag, "refreshOfflineAllItems stop request 0");
                    SyncService.finishRefresh(this.owner);
                    return;
                }
                SyncService.access$3300();
                AppUtils.logDebug(true, logTag, "refreshOfflineAllItems pushing");
                // Marks the refresh as running before any step that can fail; each later failure
                // path overwrites this with TRUE.
                SyncService.access$4300(this.owner).put(flagKey, "FALSE", null);
                // If no sync context reference exists yet, access$5300 is asked to create one, and
                // the result is checked again right after.
                if (SyncService.access$800() == null) {
                    SyncService.access$5300(this.owner);
                }
                if (SyncService.access$800() == null) {
                    SyncService.finishRefresh(this.owner);
                    SyncService.access$4300(this.owner).put(flagKey, "TRUE", null);
                    return;
                }

                // Wait for the sync client to connect
                int waitCount = 10;
                // Loops until the client connects, the count runs out, access$4600() turns false
                // or access$2100() turns true. In the branch that decrements, ten waits of 250 ms
                // bound this to about 2.5 seconds; the other branch raises the count by 120.
                while (!((SyncContext) SyncService.access$800().get()).client.isConnected() && waitCount > 0) {
                    int next = predicateSeed + 81;
                    predicateState = next % 128;
                    if (next % 2 != 0) {
                        if (!SyncService.access$4600()) {
                            break;
                        }
                    } else {
                        boolean running = SyncService.access$4600();
                        ((RefreshAllItemsTask) null).superHashCode();
                        if (!running) {
                            break;
                        }
                    }
                    if (SyncService.access$2100()) {
                        break;
                    }
                    next = predicateState + 15;
                    predicateSeed = next % 128;
                    if (next % 2 == 0) {
                        AppUtils.logDebug(true, logTag, "refreshOfflineAllItems syncContext waiting");
                        Thread.sleep(250L);
                        waitCount--;
                    } else {
                        AppUtils.logDebug(true, logTag, "refreshOfflineAllItems syncContext waiting");
                        Thread.sleep(250L);
                        waitCount += 120;
                    }
                }

                // A stop request here ends the refresh without setting TRUE, unlike a client that
                // failed to connect.
                if (SyncService.access$4600() && !SyncService.access$2100()) {
                    if (((SyncContext) SyncService.access$800().get()).client.isConnected()) {
                        SyncService.access$4300(this.owner).put(decode(new char[]{}, 64781 - Color.green(0)).intern(), null, null);
                        if (!skipPush) {
                            SyncClient client = ((SyncContext) SyncService.access$800().get()).client;
                            SyncFuture future = SyncFuture.create();
                            // The push runs on its own thread, and future.get() blocks this one
                            // until the future completes, so pulls only start after the push.
                            new Thread(new SyncConnectionWorker(client, future)).start();
                            future.get();
                        }
                        pushDone = true;
                    } else {
                        // A client still not connected is not fatal yet: pushDone false sends
                        // control to the second attempt below.
                        pushDone = false;
                        SyncService.access$4300(this.owner).put(flagKey, "TRUE", null);
                    }
                } else {
                    AppUtils.logDebug(true, logTag, "refreshOfflineAllItems stop request 1");
                    SyncService.finishRefresh(this.owner);
                    return;
                }
            } catch (Exception ex) {
                AppUtils.logDebug(true, "service", "refresh push (1) exception " + AppUtils.safeMessage(ex.getMessage()));
                AppUtils.logError(true, "service", "refresh push (1) exception");
                // Any exception in the first attempt also falls through to the second attempt
                // instead of ending the refresh.
                pushDone = false;
                SyncService.access$4300(this.owner).put(flagKey, "TRUE", null);
            }

            // The second attempt waits 500 ms and pushes once without the connect wait; a missing
            // context or a client that is still disconnected ends the refresh with TRUE.
            if (!pushDone) {
                try {
                    Thread.sleep(500L);
                    if (SyncService.access$4600() && !SyncService.access$2100()) {
                        AppUtils.logDebug(true, logTag, "refreshOfflineAllItems pushing");
                        // The char comparison is true exactly when access$800() is not null.
                        if ((SyncService.access$800() == null ? (char) 1 : (char) 26) == 26) {
                            if (((SyncContext) SyncService.access$800().get()).client.isConnected()) {
                                if (!skipPush) {
                                    SyncClient client = ((SyncContext) SyncService.access$800().get()).client;
                                    SyncFuture future = SyncFuture.create();
                                    new Thread(new SyncConnectionWorker(client, future)).start();
                                    future.get();
                                }
                            } else {
                                SyncService.access$4300(this.owner).put(flagKey, "TRUE", null);
                                SyncService.finishRefresh(this.owner);
                                return;
                            }
                        } else {
                            SyncService.finishRefresh(this.owner);
                            SyncService.access$4300(this.owner).put(flagKey, "TRUE", null);
                            return;

                        }
                    } else {
                        SyncService.finishRefresh(this.owner);
                        return;
                    }
                } catch (Exception ex1) {
                    AppUtils.logError(true, "service", "refresh push (2) exception ");
                    AppUtils.logDebug(true, "service", "refresh push (2) exception " + AppUtils.safeMessage(ex1.getMessage()));
                    SyncService.access$4300(this.owner).put(flagKey, "TRUE", null);
                    SyncService.finishRefresh(this.owner);
                    return;
                }
            }

            AppUtils.logDebug(true, logTag, "refreshOfflineAllItems push done");

            // access$5500 with true must succeed before any pulling; a false result ends the
            // refresh.
            if (!SyncService.access$5500(this.owner, true)) {
                SyncService.finishRefresh(this.owner);
                return;
            }

            Date currentDate = new Date();
            boolean performSync = false;

            // Without a full sync the pull runs only if more than 600000 ms (ten minutes) have
            // passed or no time is stored; a sync nine minutes ago (540000 ms) is skipped.
            if (fullSync) {
                performSync = true;
            } else {
                long lastSyncTime = SyncPrefs.getLastSyncTime();
                long timeDifference = currentDate.getTime() - lastSyncTime;
                if (timeDifference > 600000 || lastSyncTime == 0) {
                    performSync = true;
                }
            }

            boolean syncFailed;
            // Online state is read once here, passed to access$5500, re-read after each failure,
            // and decides whether the final access$5800 call happens.
            boolean startWorkers = AppUtils.isOnline(context);
            // Breaking out of this block skips the pull and post-sync work but still reaches
            // finishRefresh below.
            postSync:
            {
                if (performSync) {
                    syncFailed = false;
                    int maxRetries = 6;
                    // Up to six passes; success sets the count to 0 to leave the loop, and a stop
                    // request ends it early with syncFailed as last set.
                    while (maxRetries > 0 && SyncService.access$4600() && !SyncService.access$2100()) {
                        AppUtils.logDebug(true, logTag, "refreshOfflineAllItems maxRetries: " + maxRetries);
                        // All the references used by the pulls must exist; if any of these or the
                        // two checked next is null, control falls to the pull error path below.
                        if (SyncService.access$800() != null && SyncService.access$2200() != null && SyncService.access$2500() != null && SyncService.access$2300() != null && SyncService.access$2400() != null && SyncService.access$2800() != null && SyncService.access$2600() != null) {
                            int next = predicateSeed + 77;
                            predicateState = next % 128;
                            if (SyncService.access$3500() != null && SyncService.access$3400() != null) {
                                try {
                                    // When access$5500 fails or skipPush is set, no pulls start
                                    // but the pass still counts as a success.
                                    if (SyncService.access$5500(this.owner, startWorkers) && !skipPush) {
                                        AppUtils.logDebug(true, logTag, "refreshOfflineAllItems Main");
                                        TableReference catalogTable = ((SyncContext) SyncService.access$800().get()).getTable("CatalogTableItems", Product.class);
                                        TableQuery catalogQuery = new TableQuery<>();
                                        catalogQuery.table = catalogTable;
                                        catalogQuery.where.field("retailerid");
                                        catalogQuery.where.equalTo(Integer.valueOf(retailerId));
                                        // Each pull's future goes into a fixed slot of the shared
                                        // array (0, 3, 4, 5, 6, 7); slots 1 and 2 are not filled
                                        // here and are skipped when waiting.
                                        SyncService.access$3100()[0] = SyncService.access$2200().pull(catalogQuery, "catalogItems" + java.lang.String.valueOf(retailerId));

                                        TableReference salesRulesTable = ((SyncContext) SyncService.access$800().get()).getTable("Sales_Rules", PromotionRule.class);
                                        TableQuery salesRulesQuery = new TableQuery<>();
                                        salesRulesQuery.table = salesRulesTable;
                                        salesRulesQuery.where.field("retailerid");
                                        salesRulesQuery.where.equalTo(Integer.valueOf(retailerId));
                                        SyncService.access$3100()[5] = SyncService.access$2300().pull(salesRulesQuery, "salesRulesList" + java.lang.String.valueOf(retailerId));

                                        TableReference salesItemsTable = ((SyncContext) SyncService.access$800().get()).getTable("Sales_Items", PromotionItem.class);
                                        TableQuery salesItemsQuery = new TableQuery<>();
                                        salesItemsQuery.table = salesItemsTable;
                                        salesItemsQuery.where.field("retailerid");
                                        salesItemsQuery.where.equalTo(Integer.valueOf(retailerId));
                                        SyncService.access$3100()[6] = SyncService.access$2400().pull(salesItemsQuery, "salesItemsList" + java.lang.String.valueOf(retailerId));

                                        TableReference consumersTable = ((SyncContext) SyncService.access$800().get()).getTable("Consumers", ConsumerAccount.class);
                                        TableQuery consumersQuery = new TableQuery<>();
                                        consumersQuery.table = consumersTable;
                                        consumersQuery.where.field("retailerid");
                                        consumersQuery.where.equalTo(Integer.valueOf(retailerId));
                                        SyncService.access$3100()[3] = SyncService.access$2800().pull(consumersQuery, "consumersList" + java.lang.String.valueOf(retailerId));

                                        TableReference inOutTrackerTable = ((SyncContext) SyncService.access$800().get()).getTable("In_Out_Tracker", app.CashierRecord.class);
                                        TableQuery inOutTrackerQuery = new TableQuery<>();
                                        inOutTrackerQuery.table = inOutTrackerTable;
                                        inOutTrackerQuery.where.field("retailerid");
                                        inOutTrackerQuery.where.equalTo(Integer.valueOf(retailerId));
                                        SyncService.access$3100()[4] = SyncService.access$3400().pull(inOutTrackerQuery, "inOutTrackerList" + java.lang.String.valueOf(retailerId));

                                        TableReference catalogInventoryTable = ((SyncContext) SyncService.access$800().get()).getTable("CatalogInventory", app.ItemInventory.class);
                                        TableQuery catalogInventoryQuery = new TableQuery<>();
                                        catalogInventoryQuery.table = catalogInventoryTable;
                                        catalogInventoryQuery.where.field("retailerid");
                                        catalogInventoryQuery.where.equalTo(Integer.valueOf(retailerId));
                                        SyncService.access$3100()[7] = SyncService.access$2500().pull(catalogInventoryQuery, "CatalogInventoryList" + java.lang.String.valueOf(retailerId));
                                    }
                                    syncFailed = false;
                                } catch (Exception ex) {
                                    AppUtils.logError(true, "service", "refresh main exception " + AppUtils.safeMessage(ex.getMessage()));
                                    // A locked-database message does not set the TRUE flag, but
                                    // the pass is still marked failed and retried.
                                    if (!AppUtils.containsText(ex.getMessage(), "SQLiteDatabaseLockedException")) {
                                        SyncService.access$4300(this.owner).put(flagKey, "TRUE", null);
                                        int lockedNext = predicateState + 75;
                                        predicateSeed = lockedNext % 128;
                                    }
                                    startWorkers = AppUtils.isOnline(context);
                                    int failNext = predicateSeed + 25;
                                    predicateState = failNext % 128;
                                    syncFailed = true;
                                }
                                if (!syncFailed && !SyncService.access$2100()) {

                                    // Waits on each filled slot in order; after the first failing
                                    // slot the later ones are no longer awaited.
                                    for (int j = 0; j < 8; j++) {
                                        AppUtils.logDebug(true, logTag, "sync main index  " + j);
                                        if (j != 1 && j != 2 && !syncFailed) {
                                            try {
                                                // get() is skipped only for a future that is both
                                                // done and cancelled.
                                                if (!SyncService.access$3100()[j].isDone() || !SyncService.access$3100()[j].isCancelled()) {
                                                    SyncService.access$3100()[j].get();
                                                }
                                            } catch (Exception ex) {
                                                AppUtils.logDebug(true, logTag, "sync main exception " + ex.getMessage());
                                                // Exceptions whose message names
                                                // ArrayIndexOutOfBoundsException are logged but do
                                                // not fail the pass.
                                                if (!AppUtils.containsText(ex.getMessage(), "ArrayIndexOutOfBoundsException")) {
                                                    syncFailed = true;
                                                }
                                            }
                                        }
                                    }

                                    // Called after all pulled futures have been awaited or given
                                    // up on, before the post-sync step.
                                    SyncService.access$3200(this.owner);
                                    SyncService.access$4300(this.owner).put(decode(new char[]{}, 46198 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), null, null);

                                    // The post-sync step's boolean result becomes syncFailed, so a
                                    // true return triggers a retry; useAlternateSync chooses
                                    // access$5400 over runPostSync.
                                    if (!syncFailed && !SyncService.access$2100()) {
                                        int postNext = predicateSeed + 63;
                                        predicateState = postNext % 128;
                                        if (postNext % 2 == 0) {
                                            boolean alternate = SyncPrefs.useAlternateSync();
                                            ((RefreshAllItemsTask) null).superHashCode();
                                            if (!alternate) {
                                                syncFailed = SyncService.runPostSync(this.owner, context);
                                            } else {
                                                syncFailed = SyncService.access$5400(this.owner, context);
                                            }
                                        } else if (!SyncPrefs.useAlternateSync()) {
                                            syncFailed = SyncService.runPostSync(this.owner, context);
                                        } else {
                                            syncFailed = SyncService.access$5400(this.owner, context);
                                        }
                                    }
                                }

                                if (!syncFailed) {
                                    maxRetries = 0;
                                } else {
                                    // Before a retry access$5500 must still succeed; otherwise the
                                    // refresh ends.
                                    if (!SyncService.access$5500(this.owner, startWorkers)) {
                                        SyncService.finishRefresh(this.owner);
                                        return;
                                    }
                                    try {
                                        Thread.sleep(2000L);
                                        // A sleep interrupted by InterruptedException skips this
                                        // decrement, so that pass does not use up a retry.
                                        maxRetries = maxRetries - 1;
                                        startWorkers = AppUtils.isOnline(context);
                                        // Going offline ends the retries; the pass stays failed,
                                        // so the last sync time is reset to 0 below.
                                        if (!startWorkers) {
                                            maxRetries = 0;
                                        }
                                    } catch (InterruptedException ex) {
                                        // retry without waiting
                                    }
                                }
                                AppUtils.logDebug(true, "service", "refresh exit sync loop: " + maxRetries);
                                // Re-tests the loop condition; only the null-reference case
                                // reaches the error lines below.
                                continue;
                            }
                        }
                        // Reached when a required reference is null: the flag becomes TRUE and the
                        // refresh ends without touching the last sync time.
                        AppUtils.logError(true, "service", "refresh pull error");
                        SyncService.access$4300(this.owner).put(flagKey, "TRUE", null);
                        SyncService.finishRefresh(this.owner);
                        return;
                    }

                    try {
                        // Success stores the time taken before the pull; failure stores 0, which
                        // makes the next non-full refresh pull at once.
                        if (!syncFailed) {
                            SyncTracker.reset();
                            SyncPrefs.setLastSyncTime(currentDate.getTime());
                        } else {
                            SyncTracker.reset();
                            SyncPrefs.setLastSyncTime(0L);
                        }

                    } catch (Exception ex) {
                        AppUtils.logError(true, "service", "refresh final exception " + AppUtils.safeMessage(ex.getMessage()));
                        SyncService.access$4300(this.owner).put(flagKey, "TRUE", null);
                    }

                } else {
                    // With no pull due, the post-sync step runs only if a pull is forced or
                    // skipPush is set; otherwise the block is left.
                    if (!SyncPrefs.isPullForced()) {
                        int next = predicateState + 51;
                        predicateSeed = next % 128;
                        if (next % 2 != 0) {
                            boolean skip = skipPush;
                            int length = ((Object[]) null).length;
                            if (!skip) {
                                AppUtils.logDebug(true, logTag, "refresh skip pull");
                                break postSync;
                            }
                        } else if (!skipPush) {
                            AppUtils.logDebug(true, logTag, "refresh skip pull");
                            break postSync;
                        }
                    }
                    // Here the post-sync result is ignored, so a failure does not set the TRUE
                    // flag or reset the sync time.
                    if (SyncPrefs.useAlternateSync()) {
                        int next = predicateSeed + 105;
                        predicateState = next % 128;
                        SyncService.access$5400(this.owner, context);
                    } else {
                        SyncService.runPostSync(this.owner, context);
                    }
                }
            }

            // Called before the final step, so that step runs after the refresh has been reported
            // as finished.
            SyncService.finishRefresh(this.owner);

            try {
                // The final step runs only if the refresh was not stopped and the last online
                // check succeeded; it receives the start time of the whole refresh.
                if (SyncService.access$4600() && !SyncService.access$2100()) {
                    int next = predicateSeed + 105;
                    predicateState = next % 128;
                    if (startWorkers) {
                        next = predicateSeed + 121;
                        predicateState = next % 128;
                        if (next % 2 != 0) {
                            SyncService.access$5800(this.owner, startTime);
                            return;
                        }
                        SyncService.access$5800(this.owner, startTime);
                        int length = ((Object[]) null).length;
                        return;
                    }
                }
                AppUtils.logDebug(true, logTag, "refreshOfflineAllItems stop request 2");
            } catch (Exception ex) {
                // An exception in the final step is only logged; finishRefresh has already been
                // called above.
                AppUtils.logError(true, "service", "refresh complete exception " + AppUtils.safeMessage(ex.getMessage()));
            }
        } else {

            SyncService.finishRefresh(this.owner);
        }
    }

    // XOR-decodes an embedded string
    private static java.lang.String decode(char[] data, int key) {
        java.lang.String result;
        // The key and index live in shared static DecoderState fields, so the lock keeps
        // concurrent callers from overwriting each other's position.
        synchronized (DecoderState.lock) {
            DecoderState.key = key;
            char[] decoded = new char[data.length];
            DecoderState.index = 0;
            while (DecoderState.index < data.length) {
                decoded[DecoderState.index] = (char) (data[DecoderState.index]
                        ^ DecoderState.index * DecoderState.key ^ decodeKey);
                DecoderState.index++;
            }
            result = new java.lang.String(decoded);
        }
        return result;
    }

    /**
     * Returns the Object identity hash code, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
