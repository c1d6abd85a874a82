/*
 * Drives the settings screen under Robolectric through three steps. Clicking the site-list row
 * must start the cloud service with the SITE_LIST command. A local broadcast carrying that
 * command's JSON result then fills the list in the SiteListScreen dialog. Choosing the second row,
 * then the negative button of the dialog that follows, opens an AddSiteFragment filled from that
 * site. The main looper is idled after each step so posted work, fragment transactions and
 * broadcasts have run before the next lookup.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The site list of the app settings: the cloud's sites become rows, and a row's form opens filled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SiteListTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The instance is not kept; the test relies only on the constructor being called with the
        // application.
        new ContextHolder(app);
    }

    @Test
    public void theCloudsSitesAreListedAndARowOpensItsSiteForm() {
        Activity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        // The preference's order is used as the RecyclerView child index, which needs every row
        // laid out as a child; the h1600dp qualifier gives the screen the height for that.
        int row = fragment.screen.findPreference("siteList").getOrder();
        RecyclerView rows = (RecyclerView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The row click must already have started a service; -1 is the default, so a missing
        // command extra fails the assertion.
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals(onGenericMotionEvent.SITE_LIST, asked.getIntExtra(onGenericMotionEvent.EXTRA_COMMAND, -1));
        // The reply has the service's result shape: the result action, the default category, the
        // same command, a SUCCESS status and a JSON array of two sites, the second with id s2.
        Intent answer = new Intent(onGenericMotionEvent.ACTION_RESULT).addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra(onGenericMotionEvent.EXTRA_COMMAND, onGenericMotionEvent.SITE_LIST)
                .putExtra(onGenericMotionEvent.EXTRA_STATUS, "SUCCESS")
                .putExtra(onGenericMotionEvent.EXTRA_RESULT, "[{\"id\":\"s1\",\"siteid\":1,\"site_address\":\"Herzl 12 Haifa\",\"site_phone\":\"04-5551234\"},"
                        + "{\"id\":\"s2\",\"siteid\":2,\"site_address\":\"Yafo 3 Jerusalem\",\"site_phone\":\"02-5551234\",\"default_consumer_code\":\"77\"}]");
        // LocalBroadcastManager reaches only receivers registered with it in this process; the
        // idle that follows delivers the broadcast.
        LocalBroadcastManager.getInstance(app).sendBroadcast(answer);
        shadowOf(Looper.getMainLooper()).idle();

        SiteListScreen screen = (SiteListScreen) settings.getFragmentManager().findFragmentByTag("SiteListScreen");
        // The list sits inside the dialog's own view tree, so findList walks down from the decor
        // view to reach it.
        ListView list = findList((ViewGroup) screen.getDialog().getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second JSON entry, the one whose id s2 is checked at the end.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button of this dialog is the choice that leads to the AddSiteFragment
        // looked up below.
        choice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AddSiteFragment form = (AddSiteFragment) settings.getFragmentManager().findFragmentByTag("DialogFragment");
        EditText address = form.getDialog().findViewById(2131297299);
        assertEquals("Yafo 3 Jerusalem", address.getText().toString());
        // siteId holds the JSON id string s2, not the numeric siteid value 2.
        assertEquals("s2", form.siteId);
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree
     * holds none; a ListView is returned before its own children are searched.
     */
    private static ListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ListView) {
                return (ListView) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                ListView found = findList((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
