package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pax.dal.impl.PrinterImpl;
import com.pax.neptunelite.api.NeptuneLiteUser;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A receipt printed on a PAX terminal's own printer; with no paper the driver says so. */
@RunWith(RobolectricTestRunner.class)
public class PaxDeviceTest {

  private static PrintJob.Row row(int command, String text, int alignment) {
    PrintJob.Row row = new PrintJob.Row();
    row.command = command;
    row.text = text;
    row.alignment = alignment;
    return row;
  }

  @Test
  public void printsTheReceiptRowsAndReportsAnEmptyPrinter() {
    Application app = RuntimeEnvironment.getApplication();
    PrinterImpl printer = (PrinterImpl) NeptuneLiteUser.getInstance().getDal(app).getPrinter();
    printer.printed.clear();
    PaxDevice device = new PaxDevice();
    device.connect(app, null, 0);

    PrintJob job = new PrintJob(Arrays.asList(row(0, "Coffee  12.00", 0), row(2, null, 0), row(3, null, 0), row(0, "Thanks", 2)));
    assertTrue(device.print(app, job));
    assertEquals(Arrays.asList("Coffee  12.00", "", "", "                 Thanks"), printer.printed);

    printer.setPaper(false);
    printer.printed.clear();
    assertFalse(device.print(app, job));
    assertTrue(printer.printed.isEmpty());
    assertEquals(app.getString(app.getResources().getIdentifier("printErrorPaperEmpty", "string", app.getPackageName())),
        ShadowToast.getTextOfLatestToast());
    printer.setPaper(true);
  }

  @Test
  public void theDeviceThatConnectReturnsPrints() {
    Application app = RuntimeEnvironment.getApplication();
    PrinterImpl printer = (PrinterImpl) NeptuneLiteUser.getInstance().getDal(app).getPrinter();
    printer.printed.clear();
    DeviceApi device = new PaxDevice().connect(app, null, 0);

    assertTrue(device.print(app, new PrintJob(Arrays.asList(row(0, "Tea  4.00", 0)))));
    assertEquals(Arrays.asList("Tea  4.00"), printer.printed);
  }
}
