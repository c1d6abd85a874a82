package o;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The sync service: keeps the local store and the cloud in step. It connects the cloud client,
 * runs the sync tasks (refresh of all tables, pushes, fixes) on its own thread and reports through
 * its StatusReporter. CloudSyncService, DataService and PostService are its other names: they hand
 * their calls on to it.
 */
public class SyncService extends Service implements CloudSyncService, DataService, PostService, ServiceManager, DeviceSyncHost {
    public static final String EXTRA_TASK = "task";
    public static final String EXTRA_RETAILER_ID = "retailerid";
    public static final String EXTRA_FULL = "full";
    public static final String EXTRA_SKIP_PUSH = "skipPush";
    public static final String EXTRA_ARGS = "args";
    public static final String TASK_REFRESH = "refresh";
    public static final String TASK_PUSH = "push";
    /** Marks an item (args "deleted") deleted or live again. */
    public static final String TASK_ITEM_UPDATE = "itemUpdate";
    /** Deletes the older copies of items that share a shop id. */
    public static final String TASK_REMOVE_DUPLICATES = "removeDuplicates";
    /** Deletes a sales rule (args: its id under "") with its items. */
    public static final String TASK_DELETE_SALES_RULE = "deleteSalesRule";
    /** Deletes an item (args: its id under "") of a sales rule ("rule_id"), and the rule once it has none. */
    public static final String TASK_DELETE_SALES_RULE_ITEM = "deleteSalesRuleItem";
    /** Records a cashier's clock in or out (args "cashiersid", "dir"). */
    public static final String TASK_IN_OUT = "inOutTrack";
    /** Uploads the pictures at args "doc1" and "doc2" (file URIs) to the retailer's blob container. */
    public static final String TASK_UPLOAD_FILES = "uploadFiles";
    /** Sends again the invoices dated between args "start" and "end" (millis) with their rows. */
    public static final String TASK_FIX_ITEMS = "fixItems";
    /** Gives the items and consumers kept before sign-in (retailer 0) to the retailer. */
    public static final String TASK_FREE_ITEMS = "freeItems";
    /** Posts the paid sale (args "file", "source") into the local invoice tables (o.PostInvoiceTask). */
    public static final String TASK_POST = "post";
    /** Checks in with the cloud (o.PingRunnable, SmsKeyFetchTask, CredixKeyFetchTask, LastVersionCodeFetchTask), off the sync thread. */
    public static final String TASK_PING = "ping";
    /** The invoices of a period mailed (SendGrid) as CSV files: args from, to, label, mail, tag. */
    public static final String TASK_EXPORT = "export";
    /** The retailer the store belongs to: the preference Session keeps it under at sign-in. */
    public static final String PREF_RETAILER_ID = "preferenceRetailerIndex";

    private static final String TAG = "service";
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final ExecutorService connector = Executors.newSingleThreadExecutor();
    private static final ExecutorService checker = Executors.newSingleThreadExecutor();
    private static SyncService instance;
    private static SharedPreferences preferences;
    private static LocalDatabase database;
    private static volatile SyncFuture<SyncContext> clientFuture;
    private static volatile SyncFuture<LocalDatabase> databaseFuture;
    private static volatile boolean running;
    private static volatile boolean stopRequested;
    static volatile boolean refreshing;
    private static final SyncFuture[] pullFutures = new SyncFuture[8];
    private static SyncTable<Product> itemTable;
    private static SyncTable<PromotionRule> salesRuleTable;
    private static SyncTable<PromotionItem> salesItemTable;
    private static SyncTable<app.ItemInventory> inventoryTable;
    private static SyncTable<ConsumerAccount> consumerTable;
    private static SyncTable<app.CashierRecord> inOutTable;
    private static SyncTable<Receipt> invoiceTable;
    private static SyncTable<app.InvoiceItem> orderedItemTable;
    private static BlobContainer blobContainer;
    private static String connectionString;
    private StatusReporter reporter;
    private int currentTask = -1;

    /** Starts the service with one task; args goes to the task. */
    public static void start(Context context, String task, Bundle args) {
        Intent intent = new Intent(context, SyncService.class);
        intent.putExtra(EXTRA_TASK, task);
        if (args != null) {
            intent.putExtra(EXTRA_ARGS, args);
        }
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new ContextHolder(this);
        init(this);
        instance = this;
        reporter = new StatusReporter(this);
        running = true;
        stopRequested = false;
    }

    private static synchronized void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        LocalDatabase store = DatabaseHelper.get(context);
        if (store != database) {
            // a new store (another application instance) gets its own client and tables
            database = store;
            databaseFuture = SyncFuture.create();
            databaseFuture.set(database);
            clientFuture = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String task = intent == null ? null : intent.getStringExtra(EXTRA_TASK);
        Bundle args = intent == null ? null : intent.getBundleExtra(EXTRA_ARGS);
        if (args == null) {
            args = new Bundle();
        }
        Runnable job = taskFor(task == null ? TASK_REFRESH : task, args);
        if (job != null) {
            worker.execute(guarded(job));
        } else {
            AppUtils.logError(true, TAG, "unknown sync task " + task);
        }
        return START_NOT_STICKY;
    }

    /** The task a start intent names. */
    Runnable taskFor(String task, Bundle args) {
        int retailerId = args.getInt(EXTRA_RETAILER_ID, retailerId());
        switch (task) {
            case TASK_REFRESH:
                refreshing = true;
                return new RefreshAllItemsTask(this, this, args.getBoolean(EXTRA_SKIP_PUSH, false),
                        args.getBoolean(EXTRA_FULL, false), retailerId);
            case TASK_PUSH:
                return new Runnable() {
                    @Override
                    public void run() {
                        try {
                            connect();
                            SyncFuture<Object> done = SyncFuture.create();
                            new SyncConnectionWorker(clientFuture.get().client, done).run();
                            done.get();
                            reporter.put(TASK_PUSH, "SUCCESS", null);
                        } catch (Exception e) {
                            AppUtils.logError(true, TAG, "push exception " + AppUtils.safeMessage(e.getMessage()));
                            reporter.put(TASK_PUSH, "FAIL", null);
                        }
                    }
                };
            case TASK_ITEM_UPDATE:
                return new ItemUpdateTask(this, args, true);
            case TASK_REMOVE_DUPLICATES:
                return new DuplicateRemovalTask(this);
            case TASK_DELETE_SALES_RULE:
                return new DeleteSalesRuleByIdTask(this, args);
            case TASK_DELETE_SALES_RULE_ITEM:
                return new DeleteSalesRulesTask(this, args);
            case TASK_IN_OUT:
                return new AddInOutTrackTask(this, args);
            case TASK_UPLOAD_FILES:
                return new UploadFilesTask(this, uri(args.getString("doc1")), uri(args.getString("doc2")));
            case TASK_FIX_ITEMS:
                return new FixItemsTask(this, args.getLong("start"), args.getLong("end", System.currentTimeMillis()));
            case TASK_FREE_ITEMS:
                return new FreeItemSyncTask(this, retailerId);
            case TASK_POST:
                final PostInvoiceTask post = new PostInvoiceTask(this, args.getString("file"), this, args.getString("source"));
                return new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // the post stores into the invoice tables, which the connection makes
                            connect().get();
                        } catch (Exception e) {
                            AppUtils.logError(true, TAG, "post connect exception " + AppUtils.safeMessage(e.getMessage()));
                        }
                        post.run();
                    }
                };
            case TASK_PING:
                return new Runnable() {
                    @Override
                    public void run() {
                        checker.execute(new PingRunnable(SyncService.this, AppUtils.getDeviceId(SyncService.this), 0,
                                AppUtils.getAppVersion(SyncService.this)));
                        checker.execute(new SmsKeyFetchTask());
                        checker.execute(new CredixKeyFetchTask());
                        checker.execute(new LastVersionCodeFetchTask(SyncService.this));
                    }
                };
            case TASK_EXPORT:
                final Bundle exportArgs = args;
                return new Runnable() {
                    @Override
                    public void run() {
                        ReportQuery query = new ReportQuery(exportArgs.getString("from"), exportArgs.getString("to"),
                                exportArgs.getString("label", Session.getSiteNumber()));
                        app.RetailerAccount account = Session.getRetailer();
                        String mail = exportArgs.getString("mail", account == null ? "" : account.mAutoExportMail);
                        ExportTask.run(SyncService.this, query, new SendGridExportCallback(SyncService.this, mail,
                                new ExportRequest(SyncService.this), query, SyncService.this, exportArgs.getString("tag")));
                    }
                };
            default:
                return null;
        }
    }

    /** The text of an export's mail: the report's prefix with the count of invoices, and the period. */
    static String buildExtendedReport(SyncService service, ReportQuery query, int invoiceCount, String reportPrefix,
                                      ExportRequest request) {
        return reportPrefix + " " + invoiceCount + "\n" + query.from + " - " + query.to;
    }

    private static android.net.Uri uri(String text) {
        return text == null ? null : android.net.Uri.parse(text);
    }

    /** A task that fails is logged; the service goes on with the next one. */
    private static Runnable guarded(final Runnable task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    AppUtils.logError(true, TAG, task.getClass().getSimpleName() + " failed " + e);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        stopRequested = true;
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static int retailerId() {
        return getPreferences().getInt(PREF_RETAILER_ID, 0);
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public StatusReporter getNotifier() {
        return reporter;
    }

    /** The catalogue changed here: the change goes to the cloud. */
    void handleItems() {
        schedulePush(this);
    }

    void onItemUpdated() {
        reporter.put("items", "UPDATED", null);
    }

    /** Item pictures are read from their URLs when shown; nothing is kept here to refresh. */
    void handlePictures(int mode) {
        AppUtils.logDebug(true, TAG, "handlePictures " + mode);
    }

    static boolean isRunning() {
        return running;
    }

    /** Connects the cloud client once; the tables are made with it. */
    static synchronized SyncFuture<SyncContext> connect() {
        if (clientFuture == null || clientFuture.isDone() && !isConnected()) {
            final Context context = instance;
            clientFuture = SyncFuture.run(connector, new java.util.concurrent.Callable<SyncContext>() {
                @Override
                public SyncContext call() {
                    SyncClient client = new SyncClient(ApiClient.baseUrl(context), database);
                    if (!client.connect()) {
                        AppUtils.logError(true, TAG, "cloud not reached at " + ApiClient.baseUrl(context));
                    }
                    SyncContext sync = new SyncContext(client, database);
                    itemTable = new SyncTable<>(sync, "catalogtableitems", Product.class);
                    salesRuleTable = new SyncTable<>(sync, "Sales_Rules", PromotionRule.class);
                    salesItemTable = new SyncTable<>(sync, "Sales_Items", PromotionItem.class);
                    inventoryTable = new SyncTable<>(sync, "CatalogInventory", app.ItemInventory.class);
                    consumerTable = new SyncTable<>(sync, "consumers", ConsumerAccount.class);
                    inOutTable = new SyncTable<>(sync, "In_Out_Tracker", app.CashierRecord.class);
                    invoiceTable = new SyncTable<>(sync, "Invoices", Receipt.class);
                    orderedItemTable = new SyncTable<>(sync, "OrderedItems", app.InvoiceItem.class);
                    return sync;
                }
            });
        }
        return clientFuture;
    }

    private static boolean isConnected() {
        try {
            return clientFuture.get().client.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /** The tables are there and the client is connected, connecting it when it is not. */
    boolean prepareTables(boolean online) {
        if (!online) {
            return false;
        }
        connect();
        try {
            return clientFuture.get().client.isConnected() || connect().get().client.isConnected();
        } catch (Exception e) {
            AppUtils.logError(true, TAG, "prepare tables exception " + AppUtils.safeMessage(e.getMessage()));
            return false;
        }
    }

    static void finishRefresh(SyncService service) {
        refreshing = false;
        service.reporter.put(TASK_REFRESH, "DONE", null);
    }

    /** After the pull: the screens read the tables again. */
    void onTablesPulled() {
        reporter.put("tables", "PULLED", null);
    }

    /** What runs after a pull; true when it failed. */
    static boolean runPostSync(SyncService service, Context context) {
        service.onTablesPulled();
        return false;
    }

    void onRefreshComplete(long startTime) {
        AppUtils.logInfo(true, TAG, "refresh done in " + (System.currentTimeMillis() - startTime) + " ms");
    }

    /** Makes sure the client and table i (0 items, 1 invoices, 2 ordered items, 3 consumers...) are there. */
    static void prepareSync(SyncService service, int table) {
        connect();
        SyncTracker.mark(table);
    }

    /** Sends the changes a task made, after the tasks queued before it. */
    static void schedulePush(SyncService service) {
        worker.execute(guarded(service.taskFor(TASK_PUSH, new Bundle())));
    }

    /** True when the retailer's catalogue has no live item with this shop id yet. */
    static boolean isNewShopId(SyncService service, String shopId) {
        return database.select("catalogtableitems", Product.class,
                "retailerid = ? AND shopid = ? AND (deleted IS NULL OR deleted = 0)",
                new String[]{String.valueOf(retailerId()), String.valueOf(shopId)}, null).isEmpty();
    }

    /** Opens the retailer's pictures container of the blob store. */
    static synchronized void connectBlobs(SyncService service) {
        String cloud = ApiClient.baseUrl(service);
        connectionString = cloud == null ? BlobContainer.DEFAULT_BASE : cloud + "/blobs";
        blobContainer = new BlobContainer(connectionString, "mcr-" + retailerId() + "-images");
    }

    static BlobContainer getBlobContainer() {
        return blobContainer;
    }

    /** The storage account, its blob client and the retailer's containers, as the blob store's init sets them. */
    private static StorageAccount storageAccount;
    private static BlobClient blobClient;
    private static BlobContainer invoicesContainer;
    private static BlobContainer reportsContainer;
    private static BlobContainer signaturesContainer;

    static StorageAccount getStorageAccount() {
        return storageAccount;
    }

    static void setStorageAccount(StorageAccount account) {
        storageAccount = account;
    }

    static BlobClient getBlobClient() {
        return blobClient;
    }

    static void setBlobClient(BlobClient client) {
        blobClient = client;
    }

    static BlobContainer getImagesContainer() {
        return blobContainer;
    }

    static void setImagesContainer(BlobContainer container) {
        blobContainer = container;
    }

    static BlobContainer getInvoicesContainer() {
        return invoicesContainer;
    }

    static void setInvoicesContainer(BlobContainer container) {
        invoicesContainer = container;
    }

    static BlobContainer getReportsContainer() {
        return reportsContainer;
    }

    static void setReportsContainer(BlobContainer container) {
        reportsContainer = container;
    }

    static BlobContainer getSignaturesContainer() {
        return signaturesContainer;
    }

    static void setSignaturesContainer(BlobContainer container) {
        signaturesContainer = container;
    }

    static String getConnectionString() {
        return connectionString;
    }

    static SyncFuture<SyncContext> getClientFuture() {
        return clientFuture;
    }

    static SyncFuture<LocalDatabase> getDatabase() {
        return databaseFuture;
    }

    static SyncTable<Product> getItemSyncTable() {
        return itemTable;
    }

    static SyncTable<Product> getQueryLoaderBuilder() {
        return itemTable;
    }

    static SyncTable<ConsumerAccount> getConsumerSyncTable() {
        return consumerTable;
    }

    static SyncTable<Receipt> getInvoiceSyncTable() {
        return invoiceTable;
    }

    static SyncTable<Receipt> getInvoiceDao() {
        return invoiceTable;
    }

    static SyncTable<app.InvoiceItem> getOrderedItemSyncTable() {
        return orderedItemTable;
    }

    static SyncTable<app.InvoiceItem> getInvoiceRowDao() {
        return orderedItemTable;
    }

    static SyncTable<PromotionItem> getSalesItemDao() {
        return salesItemTable;
    }

    static SyncTable<PromotionRule> getSalesRuleDao() {
        return salesRuleTable;
    }

    static SyncTable<app.CashierRecord> getInOutTrackDao() {
        return inOutTable;
    }

    /** The client of the cloud's named calls (ping, zdocindex, invoiceindex, getsmskey...), made for each call. */
    static java.util.function.Supplier<ApiClient> getApiClientRef() {
        return () -> {
            Context context = ContextHolder.getContext();
            return new ApiClient(new SyncClient(ApiClient.baseUrl(context), DatabaseHelper.get(context)));
        };
    }

    /** The cloud answered the ping and the clock was checked. */
    static void onPingChecked(SyncService service) {
        service.reporter.put(TASK_PING, "SUCCESS", null);
    }

    /** The cloud holds the device's last document number. */
    static void onInvoiceIndexPushed(SyncService service) {
        service.reporter.put("invoiceIndex", "SUCCESS", null);
    }

    static StatusReporter getStatusReporter(SyncService service) {
        return service.reporter;
    }

    static StatusReporter getResultSender(SyncService service) {
        return service.reporter;
    }

    static void setCurrentTask(SyncService service, int task) {
        service.currentTask = task;
        SyncTracker.mark(task);
    }

    static void finishTask(SyncService service) {
        service.currentTask = -1;
    }

    // ---- the names the refresh task calls ----

    /** The refresh runs before sign-in: the pull for retailer 0 finds nothing of a retailer's. */
    static void access$5600() {
        AppUtils.logError(true, TAG, "refresh without a signed-in retailer");
    }

    static boolean access$4600() {
        return running;
    }

    static boolean access$2100() {
        return stopRequested;
    }

    static void access$3300() {
        SyncTracker.reset();
    }

    static StatusReporter access$4300(SyncService service) {
        return service.reporter;
    }

    static SyncFuture<SyncContext> access$800() {
        return clientFuture;
    }

    static void access$5300(SyncService service) {
        connect();
    }

    static boolean access$5500(SyncService service, boolean online) {
        return service.prepareTables(online);
    }

    static SyncFuture[] access$3100() {
        return pullFutures;
    }

    static SyncTable<Product> access$2200() {
        return itemTable;
    }

    static SyncTable<PromotionRule> access$2300() {
        return salesRuleTable;
    }

    static SyncTable<PromotionItem> access$2400() {
        return salesItemTable;
    }

    static SyncTable<app.ItemInventory> access$2500() {
        return inventoryTable;
    }

    static SyncTable<Receipt> access$2600() {
        return invoiceTable;
    }

    static SyncTable<ConsumerAccount> access$2800() {
        return consumerTable;
    }

    static SyncTable<app.CashierRecord> access$3400() {
        return inOutTable;
    }

    static SyncTable<app.InvoiceItem> access$3500() {
        return orderedItemTable;
    }

    static void access$3200(SyncService service) {
        service.onTablesPulled();
    }

    static boolean access$5400(SyncService service, Context context) {
        return runPostSync(service, context);
    }

    static void access$5800(SyncService service, long startTime) {
        service.onRefreshComplete(startTime);
    }
    // ---- the names the invoice post (PostService) calls ----

    private static String pendingPost;

    static synchronized void clearPendingPost() {
        pendingPost = null;
    }

    static void clearProgress(SyncService service, int table) {
        SyncTracker.prepared[table] = false;
    }

    /** The post found no stored invoice: it runs again once. */
    static synchronized void retryPost(SyncService service, String fileName) {
        if (fileName != null && fileName.equals(pendingPost)) {
            return;
        }
        pendingPost = fileName;
        Bundle args = new Bundle();
        args.putString("file", fileName);
        start(service, TASK_POST, args);
    }

    /** The stock each shop id moves: sold goods leave it, refunded ones come back; orders and quotes move none. */
    static java.util.AbstractMap<String, Double> computeStocks(java.util.List<CartRow> rows, int type, Double ratio) {
        java.util.HashMap<String, Double> stocks = new java.util.HashMap<>();
        int kind = type & 0xF;
        double sign = kind == 5 ? 1.0 : kind == 2 || kind >= 8 ? 0.0 : -1.0;
        for (CartRow row : rows) {
            Double before = stocks.get(row.shopId);
            double moved = sign * row.quantity * ratio;
            stocks.put(row.shopId, (before == null ? 0.0 : before) + moved);
        }
        return stocks;
    }

    /** The documents named in references (numbers, space separated) are marked as referred to by number. */
    static void linkReference(String references, String number) {
        for (String reference : references.trim().split(" +")) {
            for (Receipt receipt : database.select("Invoices", Receipt.class, "retailerid = ? AND number = ?",
                    new String[]{String.valueOf(retailerId()), reference}, null)) {
                receipt.mReferenceDoc = number;
                invoiceTable.update(receipt);
            }
        }
    }

    static void postDone(SyncService service, String source, int type, long index) {
        Bundle extras = new Bundle();
        extras.putString("source", source);
        extras.putInt("type", type);
        extras.putLong("index", index);
        service.reporter.put(TASK_POST, "SUCCESS", extras);
        worker.execute(guarded(new PushLastInvoiceIndexTask(service, retailerId(), AppUtils.getDeviceId(service), type, index)));
    }

    /** A sale on account adds its amount to the consumer's obligo. */
    static void addToObligo(String consumerRowId, Double account) {
        if (consumerRowId == null || consumerRowId.isEmpty() || account == null || account == 0.0) {
            return;
        }
        for (ConsumerAccount consumer : database.select("consumers", ConsumerAccount.class, "id = ?",
                new String[]{consumerRowId}, null)) {
            consumer.mObligo = (consumer.mObligo == null ? 0.0 : consumer.mObligo) + account;
            consumerTable.update(consumer);
        }
    }

    /** The club rule (by its code) gives the consumer its action value in points, or takes them back. */
    static void addClubPoints(String consumerRowId, int ruleId, boolean add) {
        for (PromotionRule rule : database.select("Sales_Rules", PromotionRule.class, "rule_code = ?",
                new String[]{String.valueOf(ruleId)}, null)) {
            int points = rule.mActionValue == null ? 0 : rule.mActionValue.intValue();
            for (ConsumerAccount consumer : database.select("consumers", ConsumerAccount.class, "id = ?",
                    new String[]{consumerRowId}, null)) {
                consumer.mPoints += add ? points : -points;
                consumerTable.update(consumer);
            }
        }
    }
}
