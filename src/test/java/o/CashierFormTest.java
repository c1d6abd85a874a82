package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cloudstub.CloudBackend;

/** The cashiers of the signed-in retailer: their list (Reports, Cashiers), the cashier form a row opens, and the name check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CashierFormTest {
    private CloudBackend backend;
    private SyncClient cloud;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = new CloudBackend();
        System.setProperty(ApiClient.URL_PROPERTY, backend.start(0));
        app = RuntimeEnvironment.getApplication();
        cloud = new SyncClient(ApiClient.baseUrl(app), DatabaseHelper.get(app));
        cloud.call("POST", "/tables/cashiers", new JSONObject().put("retailerid", 12).put("username", "dana")
                .put("email", "dana@bakery.example").put("password", "Secret#1").put("permissions", "3").put("phone", "050-1").toString());
        cloud.call("POST", "/tables/cashiers", new JSONObject().put("retailerid", 99).put("username", "other")
                .put("permissions", "3").toString());
    }

    @After
    public void stopBackend() {
        Session.signOut();
        backend.stop();
        System.clearProperty(ApiClient.URL_PROPERTY);
    }

    /** The keypad's Reports key (301), Sales reports, Cashiers (report code 11). */
    private static ListView openCashiers(MainActivity activity) {
        activity.getFragmentManager().popBackStackImmediate();
        activity.getFragmentManager().findFragmentByTag("SaleKeypadFragment").getView().findViewWithTag("301").performClick();
        ShadowLooper.idleMainLooper();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.reports_menu_list);
        for (int position : new int[] {0, 3}) {
            menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
            ShadowLooper.idleMainLooper();
        }
        return activity.findViewById(R.id.report_rows);
    }

    @Test
    public void theCashiersListTheRetailersUsersAndARowOpensTheCashierForm() throws Exception {
        MainActivity activity = CloudAccountTest.signIn(cloud, app, 12, false);
        ListView rows = openCashiers(activity);
        // the page asks the cloud job for the cashiers (28); the list shows them once they are kept
        CloudAccountTest.runServices(app, "the cashiers are fetched", false,
                () -> android.preference.PreferenceManager.getDefaultSharedPreferences(app).contains(onGenericMotionEvent.PREF_CASHIERS));
        rows = openCashiers(activity);
        assertEquals("only the retailer's cashier", 1, rows.getAdapter().getCount());

        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        ShadowLooper.idleMainLooper();
        DialogFragment form = (DialogFragment) activity.getFragmentManager().findFragmentByTag("NewUserDialogFragment");
        assertNotNull("the cashier form opens", form);
        View view = form.getView();
        assertEquals("dana", ((EditText) view.findViewById(2131297646)).getText().toString());
        assertEquals("dana@bakery.example", ((EditText) view.findViewById(2131297632)).getText().toString());
        assertEquals("050-1", ((EditText) view.findViewById(2131297634)).getText().toString());
    }

    @Test
    public void theNameCheckTellsATakenNameAndChangesNoPassword() throws Exception {
        new ContextHolder(app);
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(SyncService.PREF_RETAILER_ID, 12).commit();
        final String[] answer = new String[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    answer[0] = new JSONObject(intent.getStringExtra(onGenericMotionEvent.EXTRA_RESULT)).optString("token");
                } catch (org.json.JSONException e) {
                    answer[0] = e.toString();
                }
            }
        }, withDefault(new IntentFilter(onGenericMotionEvent.ACTION_RESULT)));
        for (String[] check : new String[][] {{"dana", "new@shop.example", "EXISTS"}, {"noa1", "noa@shop.example", "FREE"}}) {
            // the bundle UserManagementFragment.checkCashiersName sends
            Bundle name = new Bundle();
            name.putString("cashiersusername", check[0]);
            name.putString("cashiersemail", check[1]);
            Robolectric.buildService(onGenericMotionEvent.class).create().get().write(new Intent()
                    .putExtra(onGenericMotionEvent.EXTRA_COMMAND, onGenericMotionEvent.CHECK_CASHIER_NAME).putExtra("data", name));
            ShadowLooper.idleMainLooper();
            assertEquals(check[2], answer[0]);
        }
        assertEquals("Secret#1", backend.rows("cashiers").get(0).getString("password"));
    }

    private static IntentFilter withDefault(IntentFilter filter) {
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }
}
