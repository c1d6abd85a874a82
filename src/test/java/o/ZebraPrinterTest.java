package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.preference.PreferenceManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;

import printer.PrinterService;
import printer.PrinterServiceTest;
import printerstub.ZebraPrinter;

/** A paired printer whose alias names Zebra gets the Zebra handler, which prints the receipt as a ZPL label. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ZebraPrinterTest.ZebraSocketShadow.class})
public class ZebraPrinterTest {
    private static final String ADDRESS = "00:11:22:33:44:66";
    private static ZebraPrinter printer;

    /** The SPP socket's streams lead to the stand-in Zebra printer. */
    @Implements(BluetoothSocket.class)
    public static class ZebraSocketShadow extends ShadowBluetoothSocket {
        @Implementation
        protected InputStream getInputStream() {
            return printer.fromPrinter();
        }

        @Implementation
        protected OutputStream getOutputStream() {
            return printer.toPrinter();
        }
    }

    private Application app;
    private BluetoothDevice device;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName("ZQ320");
        shadowOf(device).setAlias("Zebra ZQ320");
        printer = new ZebraPrinter("zpl");
    }

    @Test
    public void zebraPrinterPrintsTheReceiptAsALabel() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefBluetoothEnable", true)
                .putString("prefLastConnectedBluetoothPrinterAddress", ADDRESS).apply();
        PrinterService service = Robolectric.buildService(PrinterService.class).create().startCommand(0, 1).get();

        PrinterServiceTest.waitFor(() -> service.isConnected());
        assertTrue(PrinterService.slotList().get(0).getHandle() instanceof ZebraHandler);
        PrintJob job = new PrintJob();
        PrintJob.Row title = new PrintJob.Row();
        title.text = "MCR ^ SHOP";
        title.alignment = 1;
        PrintJob.Row total = new PrintJob.Row();
        total.text = "TOTAL 12.50";
        job.rows.add(title);
        job.rows.add(total);
        service.print(job, 0);

        PrinterServiceTest.waitFor(() -> printer.printedFields().size() == 2);
        assertEquals(Arrays.asList("MCR ^ SHOP", "TOTAL 12.50"), printer.printedFields());
    }

    @Test
    public void openHeadAndNoPaperAreShownAndTheLabelWaits() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefBluetoothEnable", true)
                .putString("prefLastConnectedBluetoothPrinterAddress", ADDRESS).apply();
        PrinterService service = Robolectric.buildService(PrinterService.class).create().startCommand(0, 1).get();
        PrinterServiceTest.waitFor(() -> service.isConnected());

        PrinterServiceTest.showsAndWaits(() -> printer.setHeadOpen(true),
                () -> service.print(PrinterServiceTest.receipt("HEAD 1.00"), 0), () -> printer.setHeadOpen(false),
                app.getString(com.cydeno.mcr.R.string.printErrorCoverOpen),
                () -> printer.printedFields().contains("HEAD 1.00"));
        PrinterServiceTest.showsAndWaits(() -> printer.setPaperOut(true),
                () -> service.print(PrinterServiceTest.receipt("PAPER 2.00"), 0), () -> printer.setPaperOut(false),
                app.getString(com.cydeno.mcr.R.string.printErrorPaperEmpty),
                () -> printer.printedFields().contains("PAPER 2.00"));
        service.destroyService();
    }
}
