/*
 * Opens the store-profile form from the settings list, types a new name and address, presses the
 * send control and checks the Intent this starts. The Intent must target onGenericMotionEvent and
 * carry a Bundle that holds only the edited fields. The form's name field must read empty
 * afterwards. The row is found by using its preference order as the child index, and the looper is
 * idled so the dialog fragment exists before the tag lookup.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

/** The store profile form of the app settings: it sends the changed fields to the cloud job. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StoreProfileFormTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new ContextHolder(app);
    }

    @Test
    public void theProfileRowsFormSendsTheChangedFieldsToTheCloudJob() {
        Activity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        // Same lookup as the site list: the preference order must equal the row's child position
        // in the RecyclerView.
        int row = fragment.screen.findPreference("storeProfile").getOrder();
        RecyclerView rows = (RecyclerView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // assertNotNull fails here at once if the row click did not show the form under this tag.
        DialogFragment form = (DialogFragment) settings.getFragmentManager().findFragmentByTag("ProfileFormFragment");
        assertNotNull(form);
        View view = form.getDialog().findViewById(android.R.id.content);
        ((EditText) view.findViewById(2131297297)).setText("Cafe Yam");
        ((EditText) view.findViewById(2131296392)).setText("Herzl 12 Haifa");
        // The started Intent is read right after this click with no looper idle, so the send has
        // to happen during the click itself.
        view.findViewById(2131297488).performClick();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(onGenericMotionEvent.class.getName(), started.getComponent().getClassName());
        // The extras' names are hidden strings: the fields stand under the one name that is left.
        Bundle profile = (Bundle) started.getExtras().get("");
        assertEquals("Cafe Yam", profile.getString("name"));
        assertEquals("Herzl 12 Haifa", profile.getString("address"));
        // The phone field was never typed into, so it must be missing from the Bundle rather than
        // present with any value.
        assertEquals("unchanged fields are not sent", null, profile.getString("phone"));
        assertEquals("the form is cleared", "", ((EditText) view.findViewById(2131297297)).getText().toString());
    }
}
