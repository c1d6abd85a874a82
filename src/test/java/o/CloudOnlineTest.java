package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;

import com.cydeno.mcr.home.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cloudstub.CloudBackend;

/** A signed-in MCR Pro terminal going online: the sync it starts (o.StatusReceiver) and what the home shows of it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CloudOnlineTest {
    private CloudBackend backend;
    private SyncClient cloud;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = new CloudBackend();
        System.setProperty(ApiClient.URL_PROPERTY, backend.start(0));
        app = RuntimeEnvironment.getApplication();
        cloud = new SyncClient(ApiClient.baseUrl(app), DatabaseHelper.get(app));
    }

    @After
    public void stopBackend() {
        Session.signOut();
        backend.stop();
        System.clearProperty(ApiClient.URL_PROPERTY);
    }

    /** Signs in with the first sync left out, so that going online is what pulls. */
    private MainActivity signedIn() throws Exception {
        MainActivity activity = CloudAccountTest.signIn(cloud, app, 12, false);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        return activity;
    }

    private void goOnline() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void goingOnlinePullsTheItemsConsumersAndSalesRulesAndTheSmsKey() throws Exception {
        cloud.call("POST", "/tables/CatalogTableItems", new JSONObject().put("retailerid", 12).put("shopid", "1001")
                .put("name", "Croissant").put("department", "Bakery").put("price", 9.5).toString());
        cloud.call("POST", "/tables/consumers", new JSONObject().put("retailerid", 12).put("name", "Noa").put("phone", "050-1").toString());
        cloud.call("POST", "/tables/Sales_Rules", new JSONObject().put("retailerid", 12).put("rule_name", "Tea 10%").toString());
        cloud.call("POST", "/tables/keys", new JSONObject().put("id", "sms").put("token", "K-77").toString());
        signedIn();
        LocalDatabase store = DatabaseHelper.get(app);
        assertTrue(store.select("catalogtableitems", Product.class, null, null, null).isEmpty());

        goOnline();

        CloudAccountTest.runServices(app, "the tables and the key arrive", () ->
                !store.select("catalogtableitems", Product.class, null, null, null).isEmpty()
                && !store.select("consumers", ConsumerAccount.class, null, null, null).isEmpty()
                && !store.select("Sales_Rules", PromotionRule.class, null, null, null).isEmpty()
                && "K-77".equals(PreferenceManager.getDefaultSharedPreferences(app).getString(AppConfig.PREF_SMS_KEY, null))
                && !SyncService.refreshing);
        assertEquals("Croissant", store.select("catalogtableitems", Product.class, null, null, null).get(0).mName);
        assertEquals("Noa", store.select("consumers", ConsumerAccount.class, null, null, null).get(0).mName);
        assertEquals("Tea 10%", store.select("Sales_Rules", PromotionRule.class, null, null, null).get(0).mRuleName);
    }

    @Test
    public void theCloudIconTurnsDuringTheSyncAndTheStatusIconShowsForFiveSeconds() throws Exception {
        MainActivity activity = signedIn();
        assertFalse(activity.cloudShowing);
        assertEquals(View.INVISIBLE, activity.statusIcon.getVisibility());
        goOnline();

        boolean[] turned = {false};
        boolean[] status = {false};
        CloudAccountTest.runServices(app, "the sync runs and ends", () -> {
            turned[0] |= activity.cloudShowing && activity.cloudView.getVisibility() == View.VISIBLE && activity.cloudInitDone;
            status[0] |= activity.statusIcon.getVisibility() == View.VISIBLE;
            return turned[0] && status[0] && !SyncService.refreshing && activity.cloudView.getVisibility() == View.INVISIBLE;
        });
        assertEquals("the sync is done", View.VISIBLE, activity.cloudIcon.getVisibility());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, activity.cloudIcon.getVisibility());
        assertEquals(View.INVISIBLE, activity.statusIcon.getVisibility());
    }
}
