package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydeno.mcr.home.MainActivity;

import o.CurrentOrder;
import o.OrderStore;
import o.SyncService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The invoice screen's print flow (app.InvoiceActivity) and the loading of stored documents into the order (app.InvoiceLoadTask). */
@RunWith(RobolectricTestRunner.class)
public class InvoiceFlowTest {

    @Before
    @After
    public void clearTheSale() {
        CurrentOrder.reset();
    }

    /** Print with an empty invoice ends the flow; with lines it posts the invoice (o.SyncService) and the sale starts anew. */
    @Test
    public void printPostsAFilledInvoiceAndEndsAnEmptyOne() {
        InvoiceActivity empty = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        InvoiceActivity.doPrint(empty);
        assertTrue(empty.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        OrderStore.getCurrentOrder().addItem("C1", "item-1", "Bread", 8.0, 0, 0.0, 1.0, 8.0, "", "", 1);
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        InvoiceActivity.doPrint(invoice);
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(post);
        assertEquals(SyncService.class.getName(), post.getComponent().getClassName());
        assertTrue(invoice.isFinishing());
        assertEquals(0, OrderStore.getCurrentOrder().itemCount());
    }

    /** Chosen documents go into the order as one line each, their numbers kept; a discount document lowers what is due. */
    @Test
    public void storedDocumentsLoadIntoTheOrder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OrderEditor editor = new OrderEditor();
        main.getFragmentManager().beginTransaction().add(editor, "editor").commitNow();
        editor.addAsSingleLine = true;
        editor.fullAccess = true;
        editor.items.add(new OrderEditor.Item("1001", "Invoice 1001", 30.0, 0));
        editor.items.add(new OrderEditor.Item("1002", "Invoice 1002", 12.5, 0));
        editor.items.add(new OrderEditor.Item("77", "Credit 77", 5.0, 4));
        new InvoiceLoadTask(editor, 0).execute();

        CurrentOrder order = OrderStore.getCurrentOrder();
        assertEquals(2, order.itemCount());
        assertEquals(42.5, order.getTotal(), 0.001);
        assertEquals("1001 1002 ", order.ids);
        assertEquals(37.5, order.getMissingPayment(), 0.001);
        assertEquals(Boolean.TRUE, editor.itemsAdded);
    }
}
