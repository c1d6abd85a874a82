package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import paystub.AgamentoServer;

@RunWith(RobolectricTestRunner.class)
public class AgamentoConfigTest {

    private AgamentoServer server;

    @After
    public void stopTheServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Payment type 256 with the bypass on: the site dialog sends the Agamento app this app's configuration. */
    @Test
    public void theSiteDialogConfiguresTheAgamentoApp() throws Exception {
        server = new AgamentoServer(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("prefPaymentType", "256").putString("prefPaymentApi", "agamento")
                .putBoolean("prefPaymentBypass", true)
                .putString("prefAgamentoUrl", "http://127.0.0.1:" + server.getPort() + "/SPICy").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) activity.findViewById(R.id.status_icon).getParent()).performClick();
        ShadowLooper.idleMainLooper();

        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("PaymentSiteFragment");
        String shown = ((TextView) dialog.getDialog().findViewById(R.id.textView)).getText().toString();
        assertTrue(shown, shown.contains(activity.getResources().getStringArray(R.array.payment_type_names)[9]));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgamentoActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(AgamentoActivity.class, next).create();
        for (int i = 0; i < 500 && server.getConfig() == null; i++) {
            Thread.sleep(10);
        }
        JSONObject config = server.getConfig();
        assertNotNull(config);
        assertEquals("RALVOLIA", config.getString("ashraitServer"));
        assertEquals("MCR_Default", config.getString("configVersion"));
    }

    @Test
    public void theConfigurationAllowsTransactionTypesOneAndTwo() throws Exception {
        server = new AgamentoServer(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("prefAgamentoUrl", "http://127.0.0.1:" + server.getPort() + "/SPICy").commit();
        new ContextHolder(RuntimeEnvironment.getApplication());
        AgamentoActivity.startSpiHandler(RuntimeEnvironment.getApplication(), new Intent());
        Robolectric.buildActivity(AgamentoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        for (int i = 0; i < 500 && server.getConfig() == null; i++) {
            Thread.sleep(10);
        }
        assertEquals("[1,2]", server.getConfig().getJSONArray("transactionTypesAllowed").toString());
    }
}
