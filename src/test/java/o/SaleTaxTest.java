package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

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

/** The sale's tax: the rate of the settings (prefTaxRate), none in MCR Free or a VAT-exempt session. */
@RunWith(RobolectricTestRunner.class)
public class SaleTaxTest {

    @After
    public void clearTheSale() {
        CurrentOrder.reset();
    }

    /** On the keypad: 117 '+', Cash OK, '+'; the invoice's OK; then the sale's post, as Android runs it. */
    private static List<Receipt> sell117(MainActivity activity, Application app, int stored) throws Exception {
        for (String key : new String[] {"1", "1", "7", "24", "20", "OK", "24"}) {
            if (key.equals("OK")) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            } else {
                activity.findViewById(R.id.fragment_container).findViewWithTag(key).performClick();
            }
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        ((ViewGroup) activity.getFragmentManager().findFragmentByTag("InvoiceFragment").getView()).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (SyncService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildService(SyncService.class, intent).create().startCommand(0, 1);
            }
        }
        LocalDatabase store = DatabaseHelper.get(app);
        PrinterServiceTest.waitFor(() -> store.select("Invoices", Receipt.class, null, null, "number").size() == stored);
        return store.select("Invoices", Receipt.class, null, null, "number");
    }

    /**
     * Tax rate 17 (the settings row stores it as text), MCR Pro, a paired printer that prints each sale: a sale of
     * 117.00 is stored and printed with 17% and 17.00 of tax; in a VAT-exempt session the next sale has none.
     */
    @Test
    @Config(shadows = {PrinterServiceTest.SppDeviceShadow.class, PrinterServiceTest.SppSocketShadow.class})
    public void theSaleTakesTheTaxRateOfTheSettings() throws Exception {
        CloudBackend backend = new CloudBackend();
        System.setProperty(ApiClient.URL_PROPERTY, backend.start(0));
        try {
            Application app = RuntimeEnvironment.getApplication();
            SppPrinter printer = PrinterServiceTest.pairedAsLastPrinter(app, "00:11:22:33:44:78");
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
            prefs.edit().putString("prefTaxRate", "17").putBoolean("prefAutoPrintInvoice", true).commit();

            MainActivity activity = CloudAccountTest.signIn(new SyncClient(ApiClient.baseUrl(app), DatabaseHelper.get(app)), app, 31, true);
            PrinterService service = Robolectric.buildService(PrinterService.class).create().startCommand(0, 1).get();
            PrinterServiceTest.waitFor(service::isConnected);

            Receipt sale = sell117(activity, app, 1).get(0);
            assertEquals(17.0, sale.mTaxRate, 0.001);
            assertEquals(17.0, sale.mTax, 0.001);
            PrinterServiceTest.waitFor(() -> printer.printedText("ISO-8859-8").contains("Cash 117.00"));
            String printed = printer.printedText("ISO-8859-8");
            assertTrue(printed, printed.contains(app.getString(2131822355) + " 17%17.00"));

            prefs.edit().putBoolean("prefSessionVatExempt", true).commit();
            Receipt exempt = sell117(activity, app, 2).get(1);
            assertEquals(0.0, exempt.mTaxRate + exempt.mTax, 0.001);
        } finally {
            PrinterService.getInstance().destroyService();
            Session.signOut();
            backend.stop();
            System.clearProperty(ApiClient.URL_PROPERTY);
        }
    }

    /** MCR Free (mode 1) takes no tax, as the first commit's reports and import do: with 17 set, the sale has none. */
    @Test
    public void anMcrFreeSaleHasNoTax() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefTaxRate", "17").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Receipt sale = sell117(activity, app, 1).get(0);
        assertEquals(0.0, sale.mTaxRate + sale.mTax, 0.001);
    }
}
