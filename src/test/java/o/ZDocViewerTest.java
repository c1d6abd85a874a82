package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cloudstub.CloudBackend;

/** The Z/X documents: ZDocData shows an X report in the Z/X viewer (o.setZ) and hands a Z to the cloud job. */
@RunWith(RobolectricTestRunner.class)
public class ZDocViewerTest {

    @Test
    public void theXReportShowsItsTotalsAndMailsThem() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The worker's totals over the receipts since the last Z (its query stops on the catalog provider's hidden authority)
        ZDocData xReport = new ZDocData();
        xReport.setSendDirect(true);
        xReport.context = activity;
        xReport.price = 150.0;
        xReport.refundPrice = 20.0;
        xReport.receivedCash = 100.0;
        xReport.receivedCredit = 50.0;
        xReport.receivedCheck = xReport.receivedOther = xReport.blankAmount = 0.0;
        xReport.refundCash = 20.0;
        xReport.refundCheck = xReport.refundCredit = xReport.refundOther = 0.0;
        ZDocData.showReportInfo(xReport);
        ShadowLooper.idleMainLooper();
        activity.getFragmentManager().executePendingTransactions();
        setZ viewer = (setZ) activity.getFragmentManager().findFragmentByTag("ZDocInfoDialog");
        assertNotNull("the X report viewer", viewer);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.zdoc_x_report),
                ((TextView) viewer.getView().findViewById(R.id.zdoc_title)).getText().toString());
        String cash = ((TextView) viewer.getView().findViewById(R.id.zdoc_received_cash)).getText().toString();
        assertEquals(AppUtils.formatAmount(100.0), cash.trim().split(" ")[0]);
        String net = ((TextView) viewer.getView().findViewById(R.id.zdoc_net_value)).getText().toString();
        assertEquals(AppUtils.formatAmount(130.0), net.trim().split(" ")[0]);

        // Mail, confirmed: the system mail chooser gets the report as HTML
        viewer.getView().findViewById(R.id.zdoc_mail).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(cash));
    }

    @Test
    public void theZGoesToTheCloudAsJob16AndTheNextZFollowsIt() throws Exception {
        CloudBackend backend = new CloudBackend();
        System.setProperty(ApiClient.URL_PROPERTY, backend.start(0));
        try {
            Application app = RuntimeEnvironment.getApplication();
            new ContextHolder(app);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
            prefs.edit().putInt(SyncService.PREF_RETAILER_ID, 7).putLong("preferenceLastZDocIndex", 2L).commit();
            ZDocData z = new ZDocData();
            z.context = app;
            z.retailerId = 7;
            z.number = "1-3";
            z.price = 150.0;
            z.refundPrice = 20.0;
            z.receivedCash = 100.0;
            z.receivedCredit = 50.0;
            z.receivedCheck = z.receivedOther = z.blankAmount = 0.0;
            z.refundCash = 20.0;
            z.refundCheck = z.refundCredit = z.refundOther = 0.0;
            ZDocData.submitInfo(z, "2026-12-15 02:00:00");

            Intent job = Shadows.shadowOf(app).getNextStartedService();
            assertEquals(onGenericMotionEvent.class.getName(), job.getComponent().getClassName());
            // the job answers inside the app
            final Intent[] answer = new Intent[1];
            IntentFilter filter = new IntentFilter(onGenericMotionEvent.ACTION_RESULT);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    answer[0] = intent;
                }
            }, filter);
            Robolectric.buildService(onGenericMotionEvent.class).create().get().write(job);
            ShadowLooper.idleMainLooper();
            assertEquals("SUCCESS", answer[0].getStringExtra(onGenericMotionEvent.EXTRA_STATUS));
            List<JSONObject> zDocs = backend.rows("ZDocs");
            assertEquals(1, zDocs.size());
            assertEquals("1-3", zDocs.get(0).getString("number"));
            assertEquals(150.0, zDocs.get(0).getDouble("price"), 0.001);
            assertEquals(3L, prefs.getLong("preferenceLastZDocIndex", 0L));
            assertEquals("2026-12-15 02:00:00", prefs.getString("preferenceLastZDocInvoiceTime", ""));
            // the cloud keeps the Z's number and last invoice time too (o.ZDocIndexPushTask)
            long end = System.currentTimeMillis() + 20000;
            while (backend.rows("documentindexes").isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            JSONObject index = backend.rows("documentindexes").get(0);
            assertEquals(3L, index.getLong("z_doc_index"));
            assertEquals("2026-12-15 02:00:00", index.getString("z_doc_invoice_pos"));
            assertEquals(7, index.getInt("retailerid"));
        } finally {
            backend.stop();
            System.clearProperty(ApiClient.URL_PROPERTY);
        }
    }

    @Test
    public void theZSettlesTheExternalPinPadAtTheAddressOfItsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        new ContextHolder(app);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putInt(AppConfig.PREF_PIN_PAD_TYPE, 1).putString(AppConfig.PREF_PIN_PAD_SETTINGS, "127.0.0.1 4000").commit();
        final String[] settled = new String[2];
        AppConfig.setPinPadSync((context, address, port, extra) -> {
            settled[0] = address;
            settled[1] = port;
        });
        try {
            ZDocData z = new ZDocData();
            z.context = app;
            z.prefs = prefs;
            ZDocData.syncPaymentDevice(z);
        } finally {
            AppConfig.setPinPadSync(null);
        }
        assertEquals("127.0.0.1", settled[0]);
        assertEquals("4000", settled[1]);
    }
}
