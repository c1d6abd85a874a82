package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** o.ItemDialogController: a tapped item waits for its quantity; a quantity adds its line, zero adds none. */
@RunWith(RobolectricTestRunner.class)
public class ItemQuantityTest {

    @Before
    public void newOrder() {
        OrderStore.getCurrentOrder().clear();
    }

    private static View tappedItem(ItemDialogController controller) {
        PendingSaleItem item = new PendingSaleItem();
        item.id = "17";
        item.code = "7290001";
        item.name = "Tea";
        item.price = 4.5;
        item.cost = 2.0;
        item.amount = 0.0;
        View tile = new View(RuntimeEnvironment.getApplication());
        tile.setTag(item);
        controller.onClick(tile);
        return tile;
    }

    @Test
    public void theQuantityEnteredAddsTheLine() {
        ItemDialogController.sequenceA = 0; // even: its branches threw (no dialog, no host) and left the tile lit
        ItemDialogController controller = new ItemDialogController();
        View tile = tappedItem(controller);
        assertTrue(tile.isActivated());

        controller.onNumbersInput(-1, "47", "2", null);

        CurrentOrder order = OrderStore.getCurrentOrder();
        assertEquals(1, order.lines.size());
        assertEquals("7290001", order.lines.get(0).code);
        assertEquals(2.0, order.lines.get(0).quantity, 0.0);
        assertEquals(9.0, order.getTotal(), 0.001);
        assertFalse(tile.isActivated());
    }

    @Test
    public void aZeroQuantityAddsNothing() {
        ItemDialogController.sequenceA = 0; // even: its branch threw after the zero quantity's message
        ItemDialogController controller = new ItemDialogController();
        View tile = tappedItem(controller);

        controller.onNumbersInput(-1, "47", "0", null);

        assertTrue(OrderStore.getCurrentOrder().lines.isEmpty());
        assertFalse(tile.isActivated());
    }

    /** A blank quantity adds one unit of an item that is not weighed, once; a weighed item (bit 2) is asked about first. */
    @Test
    public void aBlankQuantityAddsOneUnitOnce() {
        ReflectionHelpers.setStaticField(MessageDialog.class, "showing", 0); // a dialog left open by another test
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ItemDialogController controller = new ItemDialogController();
        activity.getFragmentManager().beginTransaction().add(controller, "items").commitNow();
        View tile = tappedItem(controller);
        ShadowLooper.idleMainLooper();
        AlertDialog quantity = ShadowAlertDialog.getLatestAlertDialog();

        controller.onNumbersInput(-1, "47", "", null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertSame("nothing more is asked", quantity, ShadowAlertDialog.getLatestAlertDialog());
        CurrentOrder order = OrderStore.getCurrentOrder();
        assertEquals(1, order.lines.size());
        assertEquals(1.0, order.lines.get(0).quantity, 0.0);
        assertFalse(tile.isActivated());

        View weighed = tappedItem(controller);
        ((PendingSaleItem) weighed.getTag()).flags = 2;
        ShadowLooper.idleMainLooper();
        quantity = ShadowAlertDialog.getLatestAlertDialog();
        controller.onNumbersInput(-1, "47", "", null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, order.lines.size());
        assertNotSame(quantity, ShadowAlertDialog.getLatestAlertDialog());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, order.lines.size());
        assertFalse(weighed.isActivated());
    }
}
