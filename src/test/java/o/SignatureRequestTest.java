/*
 * Adds SignatureRequestFragment under sale type 6 with two boolean preferences on, and lets its
 * dialog ask for two signatures in turn. Each turn finds the dialog by tag, checks its title,
 * draws one stroke on its pad and presses the positive button. The manager's completed flag,
 * result file and state are checked after each turn, and the screen's removal once a second has
 * passed.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cydeno.mcr.home.MainActivity;

import java.io.File;
import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A sale of type 6 asks for the cashier's and then the customer's signature: each pad's drawing is saved, then the screen leaves. */
@RunWith(RobolectricTestRunner.class)
public class SignatureRequestTest {

  @Test
  public void cashierThenCustomerSign() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    PreferenceStore.getPreferences(activity).edit()
        .putBoolean(activity.getString(2131821955), true)
        .putBoolean(activity.getString(2131821985), true)
        .commit();
    // The sale type is global state; it is saved here and put back at the end.
    int saleType = CurrentOrder.getMode();
    CurrentOrder.setCurrentType(6);
    SignatureManager manager = SignatureManagerProvider.get();
    // Starts a request for 12.50 with null as the second argument, before the screen that works on
    // it is added.
    manager.begin(new BigDecimal("12.50"), null);

    SignatureRequestFragment screen = new SignatureRequestFragment();
    activity.getFragmentManager().beginTransaction().add(screen, "signature").commitNow();
    shadowOf(Looper.getMainLooper()).idle();

    sign(activity, activity.getString(2131821361));
    assertTrue(manager.completed);
    // After the first pad the request counts as completed, yet it has no result file.
    assertNull(manager.getResultUri());

    sign(activity, activity.getString(2131821360));
    File image = new File(manager.getResultUri().getPath());
    assertTrue(image.length() > 0);
    assertEquals(0, manager.getState());

    // Leaving happens after a delay, so the looper is advanced one second before checking that the
    // fragment is detached.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    assertFalse(screen.isAdded());
    CurrentOrder.setCurrentType(saleType);
  }

  private static void sign(MainActivity activity, String title) {
    setTop dialog = (setTop) activity.getFragmentManager().findFragmentByTag("SignatureDialogFragment");
    assertNotNull(dialog);
    AlertDialog shown = (AlertDialog) dialog.getDialog();
    assertEquals(title, shadowOf(shown).getTitle().toString());
    long now = SystemClock.uptimeMillis();
    // Down at (5,5), a move to (40,30) 10 ms later and up at (60,20) at 20 ms make one stroke on
    // the pad.
    dialog.pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
    dialog.pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
    dialog.pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 60, 20, 0));
    shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
