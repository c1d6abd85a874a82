package o;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import paystub.DejavooTerminalService;

/** For the Z-Credit terminal's payment types, the site dialog shows the details the terminal service gives. */
@RunWith(RobolectricTestRunner.class)
public class SiteDialogTerminalInfoTest {

    @Test
    public void theSiteDialogShowsTheTerminalsDetailsForTypes64And128() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent().setPackage("com.dejavoosystems.terminal").setAction("com.dejavoosystems.terminal.InternalTerminalService");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.dejavoosystems.terminal", "InternalTerminalService"),
                new DejavooTerminalService("TPN77", "SN-1", "cashier", "0880012", "Front desk"));
        for (String type : new String[]{"64", "128"}) {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("prefSiteId", "4711").putString("prefPaymentType", type)
                    .putString("prefPaymentApi", "zcredit").commit();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((View) activity.findViewById(R.id.status_icon).getParent()).performClick();
            ShadowLooper.idleMainLooper();
            DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("PaymentSiteFragment");
            String shown = ((TextView) dialog.getDialog().findViewById(R.id.textView)).getText().toString();
            assertTrue(shown, shown.contains("#Name:Front desk") && shown.contains("#TPN:TPN77"));
            dialog.dismiss();
            ShadowLooper.idleMainLooper();
        }
    }
}
