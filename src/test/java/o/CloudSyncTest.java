package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import cloudstub.CloudBackend;

/** The local store and the cloud, against the stand-in back end on loopback. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {
    private static final int RETAILER = 7;
    private CloudBackend backend;
    private SyncClient cloud;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = new CloudBackend();
        System.setProperty(ApiClient.URL_PROPERTY, backend.start(0));
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(SyncService.PREF_RETAILER_ID, RETAILER).commit();
        cloud = new SyncClient(ApiClient.baseUrl(app), DatabaseHelper.get(app));
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty(ApiClient.URL_PROPERTY);
    }

    private void startSync(String task, Bundle args) {
        Intent intent = new Intent(app, SyncService.class).putExtra(SyncService.EXTRA_TASK, task);
        if (args != null) {
            intent.putExtra(SyncService.EXTRA_ARGS, args);
        }
        Robolectric.buildService(SyncService.class, intent).create().startCommand(0, 1);
    }

    private static void waitFor(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue(what, System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }

    @Test
    public void catalogRefreshFillsTheLocalTables() throws Exception {
        cloud.call("POST", "/tables/CatalogTableItems", new JSONObject().put("retailerid", RETAILER)
                .put("shopid", "7290001").put("name", "Milk").put("department", "Dairy").put("price", 6.5).toString());
        cloud.call("POST", "/tables/CatalogTableItems", new JSONObject().put("retailerid", 99)
                .put("shopid", "1").put("name", "Other shop's item").toString());
        cloud.call("POST", "/tables/Sales_Rules", new JSONObject().put("retailerid", RETAILER)
                .put("rule_name", "2 for 10").put("rule_type", 4).toString());

        Bundle args = new Bundle();
        args.putBoolean(SyncService.EXTRA_FULL, true);
        startSync(SyncService.TASK_REFRESH, args);

        final LocalDatabase store = DatabaseHelper.get(app);
        waitFor("the rules arrive", () -> !store.select("Sales_Rules", PromotionRule.class, null, null, null).isEmpty());
        waitFor("the items arrive", () -> !store.select("catalogtableitems", Product.class, null, null, null).isEmpty());
        List<Product> items = store.select("catalogtableitems", Product.class, null, null, null);
        assertEquals(1, items.size());
        assertEquals("Milk", items.get(0).mName);
        assertEquals(6.5, items.get(0).mPrice, 0.001);
        assertEquals(RETAILER, items.get(0).mRetailerId);
        assertEquals("2 for 10", store.select("Sales_Rules", PromotionRule.class, null, null, null).get(0).mRuleName);
        waitFor("the refresh ends", () -> !SyncService.refreshing);
    }

    @Test
    public void saleInvoiceReachesTheBackEnd() throws Exception {
        startSync("none", null);
        Receipt invoice = new Receipt();
        invoice.mRetailersID = RETAILER;
        invoice.mNumber = "1001";
        invoice.mDate = new Date();
        invoice.mPrice = 42.0;
        invoice.mReceivedCash = 42.0;
        SyncService.connect().get();
        SyncService.getInvoiceDao().insert(invoice).get();

        startSync(SyncService.TASK_REFRESH, null);

        waitFor("the invoice reaches the back end", () -> !backend.rows("Invoices").isEmpty());
        JSONObject stored = backend.rows("Invoices").get(0);
        assertEquals("1001", stored.getString("number"));
        assertEquals(42.0, stored.getDouble("received_cash"), 0.001);
        assertEquals(invoice.mId, stored.getString("id"));
        waitFor("the refresh ends", () -> !SyncService.refreshing);
    }

    @Test
    public void fixSendsAgainOnlyTheInvoicesOfItsDates() throws Exception {
        startSync("none", null);
        SyncService.connect().get();
        Receipt old = new Receipt();
        old.mNumber = "1";
        old.mDate = new Date(1_000_000_000_000L);
        Receipt recent = new Receipt();
        recent.mNumber = "2";
        recent.mDate = new Date(1_700_000_000_000L);
        SyncService.getInvoiceDao().insert(old).get();
        SyncService.getInvoiceDao().insert(recent).get();
        startSync(SyncService.TASK_PUSH, null);
        waitFor("both invoices are sent", () -> backend.rows("Invoices").size() == 2);
        String oldVersion = version("1");
        String recentVersion = version("2");

        Bundle window = new Bundle();
        window.putLong("start", 1_600_000_000_000L);
        window.putLong("end", 1_800_000_000_000L);
        startSync(SyncService.TASK_FIX_ITEMS, window);

        waitFor("the recent invoice is sent again", () -> !version("2").equals(recentVersion));
        assertEquals(oldVersion, version("1"));
    }

    @Test
    public void uploadSendsThePictureToTheRetailersContainer() throws Exception {
        java.io.File picture = new java.io.File(app.getFilesDir(), "logo.jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 0, 1, 2});
        Bundle files = new Bundle();
        files.putString("doc1", android.net.Uri.fromFile(picture).toString());
        startSync(SyncService.TASK_UPLOAD_FILES, files);

        waitFor("the picture is stored", () -> backend.blob("mcr-" + RETAILER + "-images", "logo.jpg") != null);
        org.junit.Assert.assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, 0, 1, 2},
                backend.blob("mcr-" + RETAILER + "-images", "logo.jpg"));
    }

    @Test
    public void pictureWithoutABlobNameIsClosedUnsent() throws Exception {
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        SyncService.connectBlobs(service);
        java.io.File picture = new java.io.File(AppUtils.getImageDirectory(), "logo.jpg");
        final boolean[] closed = {false};
        org.robolectric.Shadows.shadowOf(service.getContentResolver()).registerInputStream(
                FileUris.getUriForFile(app, "com.cydeno.mcr.fileProvider", picture),
                new java.io.ByteArrayInputStream(new byte[]{1}) {
                    @Override
                    public void close() {
                        closed[0] = true;
                    }
                });
        new ImageReplaceTask(new BlobUploadJob(service, app), "images/logo.jpg", "").run();
        assertTrue(closed[0]);
    }

    private String version(String number) throws Exception {
        for (JSONObject row : backend.rows("Invoices")) {
            if (row.getString("number").equals(number)) {
                return row.getString("__version");
            }
        }
        return null;
    }

    @Test
    public void createdCashierComesBackInTheCashierList() throws Exception {
        Bundle cashier = new Bundle();
        cashier.putString("username", "dana");
        cashier.putString("email", "dana@example.com");
        cashier.putString("password", "Secret#123");
        cashier.putString("permissions", "3");
        runJob(onGenericMotionEvent.SAVE_CASHIER, cashier);
        runJob(onGenericMotionEvent.CASHIERS, null);

        final android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        waitFor("the cashier list arrives", () -> prefs.contains(onGenericMotionEvent.PREF_CASHIERS));
        JSONArray list = new JSONArray(prefs.getString(onGenericMotionEvent.PREF_CASHIERS, "[]"));
        assertEquals(1, list.length());
        assertEquals("dana", list.getJSONObject(0).getString("username"));
        assertEquals(RETAILER, list.getJSONObject(0).getInt("retailerid"));
    }

    private void runJob(int command, Bundle data) {
        Intent intent = new Intent(app, onGenericMotionEvent.class).putExtra("code", command);
        if (data != null) {
            intent.putExtra("data", data);
        }
        Robolectric.buildService(onGenericMotionEvent.class).create().get().write(intent);
    }
}
