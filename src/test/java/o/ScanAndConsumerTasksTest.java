package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cydeno.mcr.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A scanned item recorded into the order (o.RecordScanTask) and the consumers screen's quick-load dialog (o.OpenQuickConsumersDialogTask). */
@RunWith(RobolectricTestRunner.class)
public class ScanAndConsumerTasksTest {

    @After
    public void clearTheSale() {
        CurrentOrder.reset();
    }

    /** The scan opens a document in the order, with the header given, and adds the scanned item once. */
    @Test
    public void aScanIsRecordedIntoTheOrder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.Order order = new app.Order();
        ScanJob job = new ScanJob(order, "scan-1", activity);
        ScanInfo info = new ScanInfo();
        info.id = "C5";
        info.name = "item-5";
        info.category = "Milk";
        info.price = 6.5;
        info.unit = 0;
        info.barcode = 0.0;
        String[] header = {"doc-1", "17", "2026-12-15", "0", "store-1", "", "0", "0", "", "1"};
        new RecordScanTask(job, header, info).execute();

        assertEquals("scan-1", order.documentInfo);
        assertEquals("17", order.documentNumber);
        CurrentOrder current = OrderStore.getCurrentOrder();
        assertEquals(1, current.itemCount());
        assertEquals("Milk", current.lines.get(0).description);
        assertEquals(6.5, current.getTotal(), 0.001);
    }

    /** The consumers screen opens the quick-load dialog of the kind asked for, answering to the screen. */
    @Test
    public void theQuickLoadDialogOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConsumersFragment screen = new ConsumersFragment();
        activity.getFragmentManager().beginTransaction().add(screen, "consumers").commitNow();
        new OpenQuickConsumersDialogTask(screen, 2).run();
        ShadowLooper.idleMainLooper();
        activity.getFragmentManager().executePendingTransactions();
        setVisible dialog = (setVisible) activity.getFragmentManager().findFragmentByTag("ConsumerQuickLoadDialogFragment");
        assertNotNull(dialog);
        assertEquals(2, dialog.type);
        assertTrue(dialog.listener instanceof ConsumerDialogListener);
        assertTrue(screen.dialogOpen);
    }
}
