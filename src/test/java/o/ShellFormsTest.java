/*
 * Opens the app settings screen, clicks the add-site row and drives the form dialog it shows. A
 * too-short address gives an error toast and starts no service. A valid address and phone start
 * the onGenericMotionEvent service with the site's fields in a bundle, and the address field is
 * emptied.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The forms that the app settings open, which hand their rows to the cloud job. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ShellFormsTest {
    /**
     * The application, fetched afresh before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Constructed only for its effect with the application; the instance is not kept.
        new ContextHolder(app);
    }

    /** Clicks the settings row of the key and answers the dialog fragment it shows. */
    private static DialogFragment openRow(Activity settings, String key, String tag) {
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        // The preference's order is used as the list child index. That holds only if every row up
        // to it is laid out, since a RecyclerView has children only for rows on screen; the tall
        // h1600dp screen set on the class keeps enough rows showing.
        int row = fragment.screen.findPreference(key).getOrder();
        RecyclerView rows = (RecyclerView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(row).performClick();
        // Runs the posted work so the dialog fragment is in the manager before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) settings.getFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void theSitesRowsFormChecksTheAddressAndSendsTheSiteToTheCloudJob() {
        Activity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        // Lets the settings fragment finish attaching and laying out its rows before openRow looks
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment form = openRow(settings, "addSite", "AddSiteFragment");
        View view = form.getDialog().findViewById(android.R.id.content);
        EditText address = view.findViewById(2131297299);
        EditText phone = view.findViewById(2131297310);

        address.setText("Tel");
        view.findViewById(2131296474).performClick();
        assertEquals(settings.getString(2131822248), ShadowToast.getTextOfLatestToast());
        // getNextStartedService returns null when nothing was started, so this shows the short
        // address sent nothing.
        assertNull("a short address is not sent", shadowOf(app).getNextStartedService());

        address.setText("Herzl 12 Haifa");
        phone.setText("04-5551234");
        view.findViewById(2131296474).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(onGenericMotionEvent.class.getName(), started.getComponent().getClassName());
        // The extras' names are hidden strings: the site's fields stand under the one name that is left.
        Bundle site = (Bundle) started.getExtras().get("");
        assertEquals("Herzl 12 Haifa", site.getString("site_address"));
        assertEquals("04-5551234", site.getString("site_phone"));
        assertEquals("the form is cleared for the next site", "", address.getText().toString());
    }
}
