package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The site dialog of a Wise pin-pad site asks the pad service for the pad's details; with no pad opened the
 * service reports the error (a broadcast under a hidden action) and drops the pending pad document.
 */
@RunWith(RobolectricTestRunner.class)
public class WisePinPadServiceTest {

  @Test
  public void siteDialogAsksThePinPadServiceForItsDetails() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    prefs(app).edit()
        .putString("prefSiteId", "4711").putString("prefPaymentType", "1")
        .putString("prefPaymentApi", "wise").putString("LAST_DOC_EMV_PREF", "8812").commit();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ((View) activity.findViewById(R.id.status_icon).getParent()).performClick();
    ShadowLooper.idleMainLooper();

    Intent work = shadowOf(app).getNextStartedService();
    while (work != null && !WisePinPadService.class.getName().equals(work.getComponent().getClassName())) {
      work = shadowOf(app).getNextStartedService();
    }
    assertNotNull(work);
    assertEquals("com.cydeno.fenvarel.action.ACTION_GET_DEVICE_INFO", work.getAction());

    Robolectric.buildService(WisePinPadService.class, work).create().startCommand(0, 1);
    long end = System.currentTimeMillis() + 5000;
    while (prefs(app).contains("LAST_DOC_EMV_PREF") && System.currentTimeMillis() < end) {
      Thread.sleep(20);
    }
    assertFalse(prefs(app).contains("LAST_DOC_EMV_PREF"));
  }

  private static SharedPreferences prefs(Application app) {
    return PreferenceManager.getDefaultSharedPreferences(app);
  }
}
