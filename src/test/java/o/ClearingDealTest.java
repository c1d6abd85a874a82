package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.mcr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import clearingstub.ClearingHost;
import ralvolia.clearingapplib.communication.StartAppWithData;

/**
 * Another app asks the clearing app for a deal of 42.50: the form shows the amount; a card swiped through the
 * device's keys is approved by the clearing host and kept in the history; a mistyped card is declined.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearingDealTest {

    private static Intent nextService(Application app, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null && type.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
            if (started == null) {
                Thread.sleep(10);
            }
        }
        return null;
    }

    private static Fragment shown(ActivityController<HomeActivity> host, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        host.get().getFragmentManager().executePendingTransactions();
        return host.get().getFragmentManager().findFragmentByTag(tag);
    }

    /** Next on the form, then Send on the summary; the clearing service charges the deal. Answers the summary's send button. */
    private static View send(Application app, ActivityController<HomeActivity> host) throws InterruptedException {
        shown(host, "ClearingFragment").getView().findViewById(2131296570).performClick();
        View summary = shown(host, "ClearingFragmentTotal").getView();
        View send = summary.findViewById(2131297492);
        send.performClick();
        Intent deal = nextService(app, ClearingService.class);
        Robolectric.setupService(ClearingService.class).onStartCommand(deal, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return send;
    }

    private static int historyRows(Application app, String card) {
        try (Cursor rows = app.getContentResolver().query(ClearingContract.HISTORY_URI, null,
                ClearingContract.COLUMN_CARD + "=?", new String[]{card}, null)) {
            return rows.getCount();
        }
    }

    @Test
    public void anotherAppsDealIsChargedOnTheCardEntered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the process's clearing session and key registrar, as a fresh start finds them
        SessionHolder.instance = null;
        KeyEventRegistrar.instance = null;
        Robolectric.setupContentProvider(ClearingProvider.class, ClearingContract.AUTHORITY);
        ClearingHost.openTerminal("0885555", "teller", "pw55");
        ClearingService service = Robolectric.setupService(ClearingService.class);
        Intent bind = new Intent(app, ClearingService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, ClearingService.class), service.onBind(bind));

        Intent start = new Intent(app, StartAppWithData.class)
                .putExtra(Intent.EXTRA_TEXT, "42.50").putExtra(Intent.EXTRA_USER, "teller pw55 0885555");
        StartAppWithData starter = Robolectric.buildActivity(StartAppWithData.class, start).create().get();
        Intent login = nextService(app, LoginService.class);
        assertNotNull(login);
        Robolectric.setupService(LoginService.class).onHandleIntent(login);
        ActivityController<HomeActivity> host = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(starter).getNextStartedActivity()).setup();

        View form = shown(host, "ClearingFragment").getView();
        assertEquals(42.50, Double.parseDouble(((TextView) form.findViewById(2131296410)).getText().toString()), 0.0);

        // the card comes from the device's reader as its second track
        app.sendBroadcast(new Intent("").addCategory(Intent.CATEGORY_DEFAULT).putExtra("HWKeyEvent", ";4580000000000000=2812?"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4580000000000000", ((EditText) form.findViewById(R.id.clearing_card_input)).getText().toString());
        View approved = send(app, host);
        assertFalse(approved.isEnabled());
        assertEquals(1, historyRows(app, "4580000000000000"));

        // Edit goes back to the form; a mistyped card is declined, and the summary may send again
        shown(host, "ClearingFragmentTotal").getView().findViewById(2131296569).performClick();
        ((EditText) shown(host, "ClearingFragment").getView().findViewById(R.id.clearing_card_input)).setText("4580000000000001");
        View declined = send(app, host);
        assertTrue(declined.isEnabled());
        assertEquals(0, historyRows(app, "4580000000000001"));
        host.pause().stop().destroy();
    }
}
