/*
 * Starts MainActivity with a site id and payment settings stored, clicks the parent of the status
 * icon, and reads the text of the PaymentSiteFragment dialog it opens. That text must contain the
 * site id and the name at index 7 of the payment type names. A click on the back view must then
 * remove the fragment.
 */
package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PaymentSiteDialogTest {

    /** A tap on the status bar opens the site dialog: version, site and payment module; Back closes it. */
    @Test
    public void theStatusBarOpensTheSiteDialogWithThisDevicesSiteAndPayment() {
        // Stored before the activity is built. The payment type and API written here are the
        // settings from which the index-7 name is expected to come.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("prefSiteId", "4711").putString("prefPaymentType", "1")
                .putString("prefPaymentApi", "wise").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) activity.findViewById(R.id.status_icon).getParent()).performClick();
        // The click's effect is posted, so the looper is idled before the fragment is looked up by
        // its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("PaymentSiteFragment");
        TextView text = dialog.getDialog().findViewById(R.id.textView);
        String shown = text.getText().toString();
        // Passing the shown text as the message puts it into any failure report.
        assertTrue(shown, shown.contains("4711"));
        assertTrue(shown, shown.contains(activity.getResources().getStringArray(R.array.payment_type_names)[7]));

        dialog.getDialog().findViewById(R.id.backPayView).performClick();
        ShadowLooper.idleMainLooper();
        // Once the back click is handled, the fragment is no longer added to the activity.
        assertFalse(dialog.isAdded());
    }
}
