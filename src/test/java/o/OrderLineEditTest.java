/*
 * Builds a sale by pressing keypad keys on the running MainActivity. It then edits one order line
 * through a cell of its list row and the numbers dialog that cell opens, and checks the order's
 * totals and the redrawn row. saleOf starts the activity, dismisses the first dialog and presses
 * the keys, running the main looper after each press. edit taps a cell, types a value and confirms
 * it. The current order is static, so it is reset around each test.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.icu.lang.UCharacter;
import android.text.AndroidCharacter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A line typed on the sale keypad shows in the order list; a tap on its quantity edits it (o.ItemListAdapter). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OrderLineEditTest.MirrorShadow.class)
public class OrderLineEditTest {

    /** AndroidCharacter.getMirror is native on the device; Robolectric gives 0 for it, the device ICU's answer. */
    @Implements(AndroidCharacter.class)
    public static class MirrorShadow {
        @Implementation
        protected static char getMirror(char ch) {
            return (char) UCharacter.getMirror(ch);
        }
    }

    /**
     * Runs both before and after each test, because a line left in the static order would change
     * the next test's counts and totals.
     */
    @Before
    @After
    public void emptyOrder() {
        CurrentOrder.reset();
    }

    @Test
    public void theQuantityOfALineIsEditedFromTheList() {
        // These six key presses make a single line, as the count check confirms.
        ListView lines = saleOf(new String[] {"1", "2", "11", "5", "0", "24"});
        assertEquals(1, lines.getAdapter().getCount());
        // Taps the quantity cell of row 0 and enters 3. The order total of 37.5 then works out to
        // 37.5 / 3 = 12.5 per unit.
        edit(lines, 0, R.id.shell_7f0903db, "3");

        assertEquals(37.5, OrderStore.getCurrentOrder().getTotal(), 0.001);
        // A new row view is asked of the adapter, so the check reads what the adapter renders now
        // and not the row that was tapped before.
        View edited = lines.getAdapter().getView(0, null, lines);
        assertEquals(AppUtils.formatAmount(37.5), ((TextView) edited.findViewById(R.id.keypad_total)).getText().toString());
    }

    /** Two open-amount lines carry the same id and name: the line edited is the one whose row was tapped. */
    @Test
    public void thePriceEditGoesToTheTappedLineOnly() {
        // The second 24 adds a line of its own instead of raising the first line's count, which is
        // why two rows are expected.
        ListView lines = saleOf(new String[] {"1", "2", "24", "5", "24"});
        assertEquals(2, lines.getAdapter().getCount());
        // Sets the price of row 1 to 7. Row 0 must keep its 12, so the order total is 12 + 7 = 19.
        edit(lines, 1, R.id.shell_7f0903ee, "7");

        assertEquals(12.0, OrderStore.getCurrentOrder().lines.get(0).total, 0.001);
        assertEquals(7.0, OrderStore.getCurrentOrder().lines.get(1).total, 0.001);
        assertEquals(19.0, OrderStore.getCurrentOrder().getTotal(), 0.001);
    }

    private static ListView saleOf(String[] keys) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the start-up work post its dialog before that dialog is looked up.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted, so the sale screen is ready for key presses.
        ShadowLooper.idleMainLooper();
        View sale = activity.findViewById(R.id.fragment_container);
        for (String key : keys) {
            sale.findViewWithTag(key).performClick();
            // Advances the looper clock by 300 ms per key. Work that a press schedules with a
            // short delay then runs before the next press.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        return (ListView) sale.findViewById(R.id.order_lines);
    }

    /** Taps the cell of the line's row and enters the value in the numbers dialog it opens. */
    private static void edit(ListView lines, int position, int cell, String value) {
        // getView with no recycled view inflates the row just as the list would, without the list
        // having to lay out its children.
        View row = lines.getAdapter().getView(position, null, lines);
        row.findViewById(cell).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input field is found by walking its views, not by an id.
        findEdit(dialog.getWindow().getDecorView()).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the looper after confirming, so the edit reaches the order before the caller
        // asserts on it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that returns the first EditText at or under view. It returns null when
     * there is none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
