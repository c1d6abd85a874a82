/*
 * Adds LogMailFragment to a plain Activity, presses its mail button, and reads what Robolectric
 * recorded. Written text should yield a chooser wrapping an ACTION_SEND intent; an empty body
 * should start no activity and show a toast.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cydeno.mcr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The log mail screen: what the user wrote goes out by the mail chooser; an empty text is refused. */
@RunWith(RobolectricTestRunner.class)
public class LogMailTest {

    private LogMailFragment open(Activity activity) {
        LogMailFragment fragment = new LogMailFragment();
        // commitNow attaches the fragment at once, so its view exists for the lookups that follow.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theWrittenTextIsMailedThroughTheChooser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LogMailFragment fragment = open(activity);
        ((EditText) fragment.getView().findViewById(R.id.body_input)).setText("printer jams on Z");
        fragment.getView().findViewById(R.id.btn_mail).performClick();

        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // startsWith is used rather than equals, since the mail text may carry more after the
        // user's words.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("printer jams on Z"));
    }

    @Test
    public void anEmptyTextIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LogMailFragment fragment = open(activity);
        // No text is set, so the body input stays empty.
        fragment.getView().findViewById(R.id.btn_mail).performClick();

        assertEquals(null, shadowOf(activity.getApplication()).getNextStartedActivity());
        // The expected toast text comes from a string resource given by its numeric id.
        assertEquals(activity.getString(2131821130), ShadowToast.getTextOfLatestToast());
    }
}
