package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ReportsHost;
import printer.PrinterService;
import printer.PrinterServiceTest;
import printerstub.SppPrinter;

/** The Z viewer's Print: the PDF/print dialog prints the Z document on the printer service's Bluetooth printer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterServiceTest.SppDeviceShadow.class, PrinterServiceTest.SppSocketShadow.class})
public class ZDocPrintTest {

    @Test
    public void thePrintedZGoesToTheBluetoothPrinter() throws Exception {
        // a paired receipt printer, saved as the last one; PrinterServiceTest's SPP shadows lead to it
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        SppPrinter printer = PrinterServiceTest.pairedAsLastPrinter(app, "00:11:22:33:44:66");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("preferenceMCRMode", 1)
                .putBoolean("prefBluetoothEnable", true).commit();

        // The start starts the printer service, which connects the saved printer
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !PrinterService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the printer service is started", started);
        PrinterService service = Robolectric.buildService(PrinterService.class, started).create().startCommand(0, 1).get();
        PrinterServiceTest.waitFor(service::isConnected);

        // A Z document of the day, opened from the Z documents report (code 15)
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        ContentValues z = new ContentValues();
        z.put("id", "z-9");
        z.put("retailerid", Session.retailerId());
        z.put("number", "z-9");
        z.put("type", 1);
        z.put("date", AppUtils.dateFormat().format(new java.util.Date()));
        z.put("price", 120.0);
        z.put("discount", 0.0);
        z.put("tax", 0.0);
        z.put("received_cash", 120.0);
        db.insert("Invoices", null, z);
        new ReportsHost(activity).onReportSelected(15);
        activity.getFragmentManager().executePendingTransactions();
        Fragment report = activity.getFragmentManager().findFragmentByTag("report");
        ListView rows = report.getView().findViewById(R.id.report_rows);
        // read off the main thread, behind any sales rules task (up to 5.1 s)
        for (int i = 0; i < 400 && (rows.getAdapter() == null || rows.getAdapter().getCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        rows.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.getFragmentManager().executePendingTransactions();
        setZ viewer = (setZ) activity.getFragmentManager().findFragmentByTag("ZDocInfoDialog");
        shadowOf(Looper.getMainLooper()).idle();

        viewer.getView().findViewById(R.id.zdoc_print).performClick();
        // the viewer is enlarged to the page's size; its next draw takes the picture
        viewer.getView().getViewTreeObserver().dispatchOnDraw();
        PrinterServiceTest.waitFor(() -> activity.getFragmentManager().findFragmentByTag("PDFCreator") != null);
        setIndeterminateDrawable dialog = (setIndeterminateDrawable) activity.getFragmentManager().findFragmentByTag("PDFCreator");
        assertNotNull("the print dialog", dialog);
        // The page is laid out, then laid out for print: the web view reports each page loaded
        WebView page = (WebView) ((ViewGroup) dialog.getView().findViewById(2131296813)).getChildAt(0);
        for (int i = 0; i < 2; i++) {
            shadowOf(page).getWebViewClient().onPageFinished(page, null);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        String total = AppUtils.formatAmount(120.0);
        PrinterServiceTest.waitFor(() -> printer.printedText("ISO-8859-8").contains(total));
        assertTrue(printer.printedText("ISO-8859-8"), printer.printedText("ISO-8859-8").contains(total));
    }

    /** With the printer not connected the dialog asks how to print; by Bluetooth, the service keeps the document for its printer. */
    @Test
    public void aDocumentForAPrinterNotConnectedIsKeptByTheService() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrinterService service = Robolectric.buildService(PrinterService.class).create().startCommand(0, 1).get();
        PrintDocument document = new PrintDocument();
        document.addText("Z 7", 2, 1, 1, 0);
        setIndeterminateDrawable dialog = new setIndeterminateDrawable();
        java.io.File picture = new java.io.File(activity.getFilesDir(), "z7.jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8});
        // as the Z viewer hands it: the report's picture and its document
        dialog.setContent(null, null, null, null, 0, android.net.Uri.fromFile(picture), 4, document);
        dialog.read(AppUtils.getFragmentManager(activity), "PDFCreator");
        shadowOf(Looper.getMainLooper()).idle();
        activity.getFragmentManager().executePendingTransactions();
        WebView page = (WebView) ((ViewGroup) dialog.getView().findViewById(2131296813)).getChildAt(0);
        for (int i = 0; i < 2; i++) {
            shadowOf(page).getWebViewClient().onPageFinished(page, null);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        // the question: the negative key prints by Bluetooth
        android.app.AlertDialog question = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        question.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        PrinterServiceTest.waitFor(() -> service.pendingJobs() > 0);
        assertEquals(1, service.pendingJobs());
    }
}
