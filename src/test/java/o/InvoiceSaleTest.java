package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Fragment;
import android.view.View;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A sale typed on the keypad and paid by cheque ends on its HTML invoice (o.InvoiceFragment, o.InvoiceHtmlFragment) over the keypad. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceSaleTest {

    @Test
    public void aPaidSaleOpensItsInvoice() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        View sale = activity.findViewById(R.id.fragment_container);
        for (String key : new String[] {"1", "2", "11", "5", "0", "24"}) {
            sale.findViewWithTag(key).performClick();
        }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        sale.findViewWithTag("21").performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog cheque = (AlertDialog) ShadowDialog.getLatestDialog();
        cheque.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        sale.findViewWithTag("24").performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        Fragment invoice = activity.getFragmentManager().findFragmentByTag("InvoiceFragment");
        assertTrue(invoice instanceof InvoiceFragment);
        assertEquals(12.5, OrderStore.getLastOrder().received[1], 0.001);
        assertTrue(OrderStore.getCurrentOrder().isEmpty(false));
        // the receipt is the document's HTML (createHTMLDocument) on the invoice template: its line, its total and its payment by cheque
        android.webkit.WebView receipt = (android.webkit.WebView) ((android.view.ViewGroup) invoice.getView()).getChildAt(0);
        String shown = org.robolectric.Shadows.shadowOf(receipt).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.startsWith("<!DOCTYPE html>") && shown.endsWith("</html>"));
        assertTrue(shown, shown.contains(OrderStore.getLastOrder().lines.get(0).description + "112.5012.50</table>"));
        assertTrue(shown, shown.contains("Amount12.50"));
        assertTrue(shown, shown.contains("Payments>Check 12.50"));
        // the paid sale is posted to the invoice tables by the sync service
        android.content.Intent post = org.robolectric.Shadows.shadowOf(activity).getNextStartedService();
        while (post != null && !SyncService.TASK_POST.equals(post.getStringExtra(SyncService.EXTRA_TASK))) {
            post = org.robolectric.Shadows.shadowOf(activity).getNextStartedService();
        }
        assertTrue(post != null);
    }
}
