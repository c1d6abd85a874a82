package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import app.CGrdSetInfoStart;
import cloudstub.CloudBackend;

/**
 * MCR Pro's cloud account, from the edition choice through the registration form, the cloud job and
 * the expiry check, against the stand-in back end on loopback. Other cloud tests sign in with
 * CloudAccountTest.signIn, behind the check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CloudAccountTest {
    static final String MAIL = "dana@bakery.example";
    static final String ID_NUMBER = "123456782";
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

    /** The test's own account on the stand-in, expiring on the given day. */
    static void ownAccount(SyncClient cloud, int retailerId, String expiration) throws Exception {
        cloud.call("POST", "/tables/Retailers", new JSONObject().put("retailerid", retailerId).put("mail", MAIL)
                .put("user_identification", ID_NUMBER).put("name", "Dana's Bakery").put("expiration", expiration).toString());
    }

    /** A new user starts the app, chooses MCR Pro and sends the registration form filled with this e-mail and ID number. */
    static MainActivity registerAsPro(String mail, String idNumber) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment form = (DialogFragment) activity.getFragmentManager().findFragmentByTag("UserInfoFragment");
        View view = form.getView();
        String[] values = {"Dana", "Levi", mail, idNumber, "Dana's Bakery", "04-5551234", "Herzl 12", "Haifa", "12", "345", "678901"};
        int[] ids = {R.id.user_name, R.id.certificate_number, R.id.tel_number, R.id.user_email, R.id.user_address,
                R.id.birth_date, R.id.user_gender, R.id.user_province, R.id.user_city, R.id.user_industry, R.id.user_company};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) view.findViewById(ids[i])).setText(values[i]);
        }
        ((CheckBox) view.findViewById(R.id.AgreementApproveInfo)).setChecked(true);
        view.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Runs the services the app started (the registration job, the cloud job, the sync) until done says so. */
    static void runServices(Application app, String what, Callable<Boolean> done) throws Exception {
        runServices(app, what, true, done);
    }

    /** As runServices; with sync false the sync service's starts are dropped. */
    static void runServices(Application app, String what, boolean sync, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue(what, System.currentTimeMillis() < end);
            Intent started = shadowOf(app).getNextStartedService();
            if (started == null) {
                Thread.sleep(50);
                // one task at a time, so that done sees what each report did
                org.robolectric.shadows.ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
                while (!main.isIdle() && !done.call()) {
                    main.runOneTask();
                }
            } else if (started.getComponent().getClassName().equals(onGenericMotionEvent.class.getName())) {
                Robolectric.buildService(onGenericMotionEvent.class).create().get().write(started);
            } else if (started.getComponent().getClassName().equals(SyncService.class.getName())) {
                if (sync) {
                    Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1);
                }
            } else {
                Robolectric.buildService(CGrdSetInfoStart.class, started).create().startCommand(0, 1);
            }
        }
    }

    /** Signs in to the test's own account (expiring in 2099) as MCR Pro; the sale screen opens (the sync it starts runs if sync). */
    static MainActivity signIn(SyncClient cloud, Application app, int retailerId, boolean sync) throws Exception {
        ownAccount(cloud, retailerId, "2099-12-31");
        MainActivity activity = registerAsPro(MAIL, ID_NUMBER);
        runServices(app, "the account is checked", sync, () -> activity.preferences.getInt("preferenceMCRMode", -1) == 0);
        return activity;
    }

    @Test
    public void anAccountWithAFutureExpirationOpensMcrProAndItsItemsArePulled() throws Exception {
        cloud.call("POST", "/tables/CatalogTableItems", new JSONObject().put("retailerid", 12).put("shopid", "1001")
                .put("name", "Croissant").put("department", "Bakery").put("price", 9.5).toString());
        cloud.call("POST", "/tables/CatalogTableItems", new JSONObject().put("retailerid", 99).put("shopid", "1")
                .put("name", "Another shop's item").toString());

        MainActivity activity = signIn(cloud, app, 12, true);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.sale_screen).getVisibility());
        assertEquals(12, Session.getRetailerId());
        assertEquals("Dana's Bakery", Session.getBusinessName());
        LocalDatabase store = DatabaseHelper.get(app);
        runServices(app, "the retailer's items arrive",
                () -> !store.select("catalogtableitems", Product.class, null, null, null).isEmpty() && !SyncService.refreshing);
        assertEquals("Croissant", store.select("catalogtableitems", Product.class, null, null, null).get(0).mName);
        assertEquals(1, store.select("catalogtableitems", Product.class, null, null, null).size());
    }

    @Test
    public void aNewAccountHasNoExpirationAndIsStoppedByTheCheck() throws Exception {
        MainActivity activity = registerAsPro("new@shop.example", "55");
        runServices(app, "the check answers", () -> message().contains(activity.getString(R.string.account_expired)));
        assertNull("the session is stopped", Session.getRetailer());
        assertEquals(0, Session.getRetailerId());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the edition choice again", message().contains(activity.getString(R.string.mode_message)));
        assertEquals(-1, activity.preferences.getInt("preferenceMCRMode", -1));
    }

    @Test
    public void anAccountExpiredSinceIsStoppedAtTheNextStart() throws Exception {
        ownAccount(cloud, 12, "2020-01-31");
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("preferenceMCRMode", 0).putInt(SyncService.PREF_RETAILER_ID, 12).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("the sale screen waits for the check", View.INVISIBLE, activity.findViewById(R.id.sale_screen).getVisibility());
        runServices(app, "the start's check answers", () -> message().contains(activity.getString(R.string.account_expired)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.sale_screen).getVisibility());
        assertTrue("the edition choice again", message().contains(activity.getString(R.string.mode_message)));
        assertEquals(0, Session.getRetailerId());
    }

    @Test
    public void aWrongIdNumberOrAnIncompleteFormIsRefusedWithItsMessage() throws Exception {
        ownAccount(cloud, 12, "2099-12-31");
        MainActivity activity = registerAsPro(MAIL, "999");
        runServices(app, "the cloud refuses", () -> message().contains(activity.getString(R.string.account_refused, "wrong user or password")));
        assertNull(Session.getRetailer());

        MainActivity other = registerAsPro(MAIL, "");
        assertEquals(other.getString(R.string.password_input_hint), ShadowToast.getTextOfLatestToast());
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertTrue("nothing is sent", !started.getComponent().getClassName().equals(CGrdSetInfoStart.class.getName()));
        }
    }

    /** The texts the dialog on top shows (MessageDialog puts its message in a view of its own). */
    static String message() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof android.widget.TextView) {
            texts.append(((android.widget.TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
