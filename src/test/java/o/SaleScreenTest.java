package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cloudstub.CloudBackend;
import printer.PrinterService;
import printer.PrinterServiceTest;
import printerstub.SppPrinter;

/** The sale screen from the app's start: sales typed on the keypad, paid, shown on the invoice and stored. */
@RunWith(RobolectricTestRunner.class)
public class SaleScreenTest {

    @After
    public void clearTheSale() {
        CurrentOrder.reset();
    }

    /** The app's start, "MCR Free": the sale screen. */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Presses the keypad's keys (by their tags); '+' (24) acts after its short delay. */
    private static void press(MainActivity activity, String... keys) {
        for (String key : keys) {
            activity.findViewById(R.id.fragment_container).findViewWithTag(key).performClick();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
    }

    /** A tender key, then OK on its amount dialog (filled in with what is left to pay). */
    private static void pay(MainActivity activity, String tenderKey) {
        press(activity, tenderKey);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The invoice shown in the keypad's place: its HTML receipt; OK closes it. */
    private static String closeInvoice(MainActivity activity) {
        Fragment invoice = activity.getFragmentManager().findFragmentByTag("InvoiceFragment");
        assertTrue(invoice instanceof InvoiceFragment);
        ViewGroup view = (ViewGroup) invoice.getView();
        String shown = shadowOf((android.webkit.WebView) view.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        view.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        activity.getFragmentManager().executePendingTransactions();
        return shown;
    }

    /** Runs the services the sale started (the post into the invoice tables), as Android would. */
    private static void runStartedServices(Application app) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (SyncService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildService(SyncService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    private static List<Receipt> storedInvoices(Application app, int count) throws InterruptedException {
        LocalDatabase store = DatabaseHelper.get(app);
        List<Receipt> rows = store.select("Invoices", Receipt.class, null, null, "number");
        for (int i = 0; i < 200 && rows.size() < count; i++) {
            Thread.sleep(50);
            rows = store.select("Invoices", Receipt.class, null, null, "number");
        }
        return rows;
    }

    /** Two sales in a row from one start: 12.50 '+' Cash, then 7 '+' Cheque; both are stored. */
    @Test
    public void twoSalesInARowAreBothStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = start();
        press(activity, "1", "2", "11", "5", "0", "24");
        pay(activity, "20");
        press(activity, "24");
        closeInvoice(activity);
        runStartedServices(app);

        press(activity, "7", "24");
        pay(activity, "21");
        press(activity, "24");
        closeInvoice(activity);
        runStartedServices(app);

        List<Receipt> stored = storedInvoices(app, 2);
        assertEquals(2, stored.size());
        assertEquals(12.5, stored.get(0).mReceivedCash, 0.001);
        assertEquals(7.0, stored.get(1).mReceivedCheck, 0.001);
    }

    /** 18.50 typed, then Cash (no '+'): the typed amount is the sale's line; paid, its invoice shows it, and it is stored. */
    @Test
    public void aTypedAmountThenCashIsSoldPaidAndStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = start();
        press(activity, "1", "8", "11", "5");
        pay(activity, "20");
        press(activity, "24");
        String shown = closeInvoice(activity);
        assertTrue(shown, shown.contains("Cash " + AppUtils.formatAmount(18.5)));
        runStartedServices(app);

        List<Receipt> stored = storedInvoices(app, 1);
        assertEquals(1, stored.size());
        assertEquals(18.5, stored.get(0).mReceivedCash, 0.001);
    }

    /** The amount field of a tender's dialog. */
    private static EditText amount(AlertDialog dialog) {
        return (EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    }

    /** 20 '+' 15 '+' paid in parts: Cash changed to 20, then Cheque (what is left, 15.00); '+' opens the invoice. */
    @Test
    public void aSalePaidInPartsIsFinishedAndStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = start();
        press(activity, "2", "0", "24", "1", "5", "24", "20");
        AlertDialog cash = (AlertDialog) ShadowDialog.getLatestDialog();
        amount(cash).setText("20");
        cash.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        press(activity, "21");
        AlertDialog cheque = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("15.00", amount(cheque).getText().toString());
        cheque.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        press(activity, "24");
        closeInvoice(activity);
        runStartedServices(app);

        List<Receipt> stored = storedInvoices(app, 1);
        assertEquals(20.0, stored.get(0).mReceivedCash, 0.001);
        assertEquals(15.0, stored.get(0).mReceivedCheck, 0.001);
    }

    /** 20 '+', 5 of it paid in cash, then 3 typed: the total bar shows the typed 3 over the balance and the payment. */
    @Test
    public void aTypedAmountShowsWhileTheSaleHasPayments() {
        MainActivity activity = start();
        press(activity, "2", "0", "24", "20");
        AlertDialog cash = (AlertDialog) ShadowDialog.getLatestDialog();
        amount(cash).setText("5");
        cash.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        press(activity, "3");
        String bar = ((android.widget.TextView) activity.findViewById(R.id.keypad_total)).getText().toString();
        assertTrue(bar, bar.startsWith("  +   3\n") && bar.split("\n").length == 3);
    }

    /** Cancel on the dialog shown (it must be showing). */
    private static void cancel() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** 9 '+': Cash, Cancel, and the Consumers list (300), Cancel: each time Cash opens its dialog again. */
    @Test
    public void cashOpensAgainAfterACancel() {
        MainActivity activity = start();
        press(activity, "9", "24");
        for (String key : new String[] {"20", "300"}) {
            press(activity, key);
            cancel();
            press(activity, "20");
            cancel();
        }
    }

    /** Ticks the settings row of the key (scrolled to) on the app's settings screen. */
    private static void tick(Activity settings, String key) {
        RecyclerView rows = (RecyclerView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        int position = ((PreferenceGroupAdapter) rows.getAdapter()).getPreferenceAdapterPosition(key);
        rows.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Automatic printing and automatic upload ticked in Settings (the keypad's Settings, then the
     * app's): the next sale is printed on the Bluetooth printer and reaches the cloud's invoices.
     */
    @Test
    @Config(shadows = {PrinterServiceTest.SppDeviceShadow.class, PrinterServiceTest.SppSocketShadow.class})
    public void theSettingsTickedPrintAndUploadTheNextSale() throws Exception {
        CloudBackend backend = new CloudBackend();
        System.setProperty(ApiClient.URL_PROPERTY, backend.start(0));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // a paired receipt printer, the last one used; the store's account
            SppPrinter printer = PrinterServiceTest.pairedAsLastPrinter(app, "00:11:22:33:44:77");
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(SyncService.PREF_RETAILER_ID, 9).commit();

            MainActivity activity = start();
            Intent started = shadowOf(app).getNextStartedService();
            while (!PrinterService.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(app).getNextStartedService();
            }
            PrinterService service = Robolectric.buildService(PrinterService.class, started).create().startCommand(0, 1).get();
            PrinterServiceTest.waitFor(service::isConnected);

            press(activity, "303");
            Activity keypadSettings = Robolectric.buildActivity(SettingsActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            shadowOf((ListView) keypadSettings.findViewById(android.R.id.list)).performItemClick(1);
            Activity settings = Robolectric.buildActivity(AppSettingsActivity.class,
                    shadowOf(keypadSettings).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            tick(settings, "prefAutoPrintInvoice");
            tick(settings, "prefAutoRefresh");
            settings.finish();
            keypadSettings.finish();

            press(activity, "1", "2", "11", "5", "0", "24");
            pay(activity, "20");
            press(activity, "24");
            closeInvoice(activity);
            runStartedServices(app);

            PrinterServiceTest.waitFor(() -> printer.printedText("ISO-8859-8").contains("Cash 12.50"));
            String printed = printer.printedText("ISO-8859-8");
            assertTrue(printed, printed.contains("Item") && printed.contains("Total 12.50") && printed.contains("Cash 12.50") && !printed.contains("null"));
            PrinterServiceTest.waitFor(() -> !backend.rows("Invoices").isEmpty());
            assertEquals(12.5, backend.rows("Invoices").get(0).getDouble("received_cash"), 0.001);
        } finally {
            backend.stop();
            System.clearProperty(ApiClient.URL_PROPERTY);
        }
    }
}
