package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import clearingstub.ClearingHost;
import ralvolia.clearingapplib.communication.StartAppWithData;

/**
 * Another app opens the clearing library with an amount and a login: the transaction is filled, the terminal logs
 * in, and the clearing host opens on its menu, which goes straight to the deal form for the asked deal.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearingStartTest {

  @Test
  public void startingWithAnAmountFillsTheTransactionAndLogsIn() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ClearingService service = Robolectric.setupService(ClearingService.class);
    Intent bind = new Intent(app, ClearingService.class);
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
        new ComponentName(app, ClearingService.class), service.onBind(bind));

    Intent start = new Intent(app, StartAppWithData.class);
    start.putExtra(Intent.EXTRA_TEXT, "42.50");
    start.putExtra(Intent.EXTRA_UID, "Shop-7");
    start.putExtra(Intent.EXTRA_USER, "clerk secret 0881234");
    StartAppWithData activity = Robolectric.buildActivity(StartAppWithData.class, start).create().get();

    Intent login = null;
    for (int i = 0; i < 1000 && login == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      login = shadowOf(app).getNextStartedService();
      if (login != null && !LoginService.class.getName().equals(login.getComponent().getClassName())) {
        login = null;
      }
      Thread.sleep(10);
    }
    assertNotNull(login);
    TransactionData data = ClearingService.getTransactionData();
    assertEquals(42.5, data.amount, 0.0);
    assertEquals("shop-7", data.lowerUid);
    assertEquals(Boolean.TRUE, data.active);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

    LoginService loginService = Robolectric.setupService(LoginService.class);
    loginService.onHandleIntent(login);
    assertFalse(data.loggedIn);
    ClearingHost.openTerminal("0881234", "clerk", "secret");
    loginService.onHandleIntent(login);
    assertTrue(data.loggedIn);

    ActivityController<HomeActivity> host = Robolectric.buildActivity(HomeActivity.class, next).setup();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(host.get().getFragmentManager().findFragmentByTag("MenuFragment") instanceof MenuFragment);
    assertTrue(host.get().getFragmentManager().findFragmentByTag("ClearingFragment") instanceof ClearingFragment2);
    // The form's reply receiver (which stops at its hidden strings) goes with the host.
    host.pause().stop().destroy();
  }

  @Test
  public void startingWithATextThatIsNoAmountStartsNothing() {
    Application app = RuntimeEnvironment.getApplication();
    Intent start = new Intent(app, StartAppWithData.class);
    start.putExtra(Intent.EXTRA_TEXT, "ten");
    StartAppWithData activity = Robolectric.buildActivity(StartAppWithData.class, start).get();
    new ClearingTask(activity, app, start).onPostExecute(null);
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
