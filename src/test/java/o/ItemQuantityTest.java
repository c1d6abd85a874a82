/*
 * Taps a View tagged with a PendingSaleItem, sends a quantity to ItemDialogController through
 * onNumbersInput, and inspects the shared current order. The tap keeps the tile activated until a
 * quantity arrives; a zero quantity only deactivates it.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** o.ItemDialogController: a tapped item waits for its quantity; a quantity adds its line, zero adds none. */
@RunWith(RobolectricTestRunner.class)
public class ItemQuantityTest {

    @Before
    public void newOrder() {
        // The current order is shared, so it is emptied before each test.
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
        ItemDialogController controller = new ItemDialogController();
        View tile = tappedItem(controller);
        assertTrue(tile.isActivated());

        // A quantity of 2 at the price of 4.5 gives the 9.0 total asserted below.
        controller.onNumbersInput(-1, "47", "2", null);

        CurrentOrder order = OrderStore.getCurrentOrder();
        assertEquals(1, order.lines.size());
        assertEquals("7290001", order.lines.get(0).code);
        assertEquals(2.0, order.lines.get(0).quantity, 0.0);
        // The cost of 2.0 plays no part in the total.
        assertEquals(9.0, order.getTotal(), 0.001);
        assertFalse(tile.isActivated());
    }

    @Test
    public void aZeroQuantityAddsNothing() {
        ItemDialogController controller = new ItemDialogController();
        View tile = tappedItem(controller);

        // Even though no line is added, the tile is still released.
        controller.onNumbersInput(-1, "47", "0", null);

        assertTrue(OrderStore.getCurrentOrder().lines.isEmpty());
        assertFalse(tile.isActivated());
    }
}
