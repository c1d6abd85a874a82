/*
 * Checks the distance threshold of the swipe gesture on an order row. Direct edit is turned on in
 * preferences, a one-line sale is built on the keypad, and then two synthetic swipes are sent to
 * that line's row. A 100 px move must leave the latest dialog as it was. A 200 px move must show a
 * new dialog, so the threshold lies between the two distances.
 */
package o;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.app.Dialog;
import android.icu.lang.UCharacter;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.AndroidCharacter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A swipe over 150 px on an order line opens its editor (o.StickySwipeTouchListener -> ItemListAdapter.updateItemInfo, with
 * direct edit on); a shorter move does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OrderLineEditTest.MirrorShadow.class)
public class OrderLineSwipeTest {

    @Before
    @After
    public void emptyOrder() {
        CurrentOrder.reset();
    }

    @Test
    public void onlyALongSwipeOpensTheLineEditor() {
        // Written with commit, which stores it synchronously, before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("prefDirectEdit", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        View sale = activity.findViewById(R.id.fragment_container);
        for (String key : new String[] {"1", "2", "24"}) {
            sale.findViewWithTag(key).performClick();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        ListView lines = (ListView) sale.findViewById(R.id.order_lines);
        View row = lines.getAdapter().getView(0, null, lines);

        // Remembers whichever dialog start-up left showing. An editor opened by a swipe then shows
        // up as a different instance.
        Dialog before = ShadowDialog.getLatestDialog();
        swipe(row, 100f);
        assertSame(before, ShadowDialog.getLatestDialog());

        swipe(row, 200f);
        assertNotSame(before, ShadowDialog.getLatestDialog());
    }

    /**
     * Sends a down at (10, 10) and, 50 ms later, an up that is distance pixels to the right, with
     * no move events between them. For example, 200 puts the up at x = 210. The looper is then
     * drained so that any dialog the gesture opens gets shown.
     */
    private static void swipe(View row, float distance) {
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f + distance, 10f, 0));
        ShadowLooper.idleMainLooper();
    }
}
