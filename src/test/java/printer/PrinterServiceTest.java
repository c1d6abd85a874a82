package printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.cydeno.mcr.home.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.CpclPrinter;
import o.BluetoothPrinter;
import o.PrintJob;
import o.StatusReporter;
import printerstub.SppPrinter;

/** The printer service keeps a receipt until its printer reports connected, then prints it over SPP. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterServiceTest.SppDeviceShadow.class, PrinterServiceTest.SppSocketShadow.class})
public class PrinterServiceTest {
    private static final String ADDRESS = "00:11:22:33:44:55";

    /** The link as Robolectric's Bluetooth shadows give it; the insecure socket the port asks for is new each time. */
    @Implements(BluetoothDevice.class)
    public static class SppDeviceShadow extends ShadowBluetoothDevice {
        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            return Shadow.newInstanceOf(BluetoothSocket.class);
        }
    }

    /** The socket's streams lead to the stand-in printer; connecting takes a moment, as over the air. */
    @Implements(BluetoothSocket.class)
    public static class SppSocketShadow extends ShadowBluetoothSocket {
        @Implementation
        @Override
        protected void connect() throws IOException {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            super.connect();
        }

        @Implementation
        protected InputStream getInputStream() {
            return printer.fromPrinter();
        }

        @Implementation
        protected OutputStream getOutputStream() {
            return printer.toPrinter();
        }
    }

    private static SppPrinter printer;
    private Application app;
    private BluetoothDevice device;

    @Before
    public void setUp() throws Exception {
        closeThePrinters();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        printer = new SppPrinter();
    }

    @After
    public void closeThePrinters() {
        // the drivers keep their links in static state: each test starts with none
        if (PrinterService.getInstance() != null) {
            PrinterService.getInstance().destroyService();
        }
    }

    /** A paired receipt printer (a PTP-III) at address, saved as the last one the app connected: its stand-in. */
    public static SppPrinter pairedAsLastPrinter(Application app, String address) {
        printer = new SppPrinter();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName("PTP-III");
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, 0x680)));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("prefLastConnectedBluetoothPrinterAddress", address).commit();
        return printer;
    }

    public static PrintJob receipt(String text) {
        PrintJob job = new PrintJob();
        PrintJob.Row row = new PrintJob.Row();
        row.command = 0;
        row.text = text;
        job.rows.add(row);
        return job;
    }

    /** Runs the main looper until done holds, 15 s at most (the printer tests share it). */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * The printer goes wrong and a receipt is sent: its message shows and the receipt waits; put right,
     * the receipt prints (the printer tests share it).
     */
    public static void showsAndWaits(Runnable wrong, Runnable send, Runnable right, String message,
            java.util.function.BooleanSupplier printed) throws InterruptedException {
        ShadowToast.reset();
        wrong.run();
        send.run();
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000);
        assertFalse(printed.getAsBoolean());
        right.run();
        waitFor(printed);
        assertTrue(printed.getAsBoolean());
    }

    private boolean onPaper(String text) {
        return printer.printedText("ISO-8859-8").contains(text);
    }

    @Test
    public void savedPrinterIsConnectedAndPrintsTheReceipt() throws Exception {
        // a paired printer that is known only by its Bluetooth class takes the ESC/POS driver
        shadowOf(device).setName("PTP-III");
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, 0x680)));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefBluetoothEnable", true)
                .putString("prefLastConnectedBluetoothPrinterAddress", ADDRESS).apply();
        PrinterService service = Robolectric.buildService(PrinterService.class).create().startCommand(0, 1).get();

        waitFor(() -> service.isConnected());
        assertTrue(service.isConnected());
        service.print(receipt("TOTAL 12.50"), 0);
        waitFor(() -> printer.printedText("ISO-8859-8").contains("TOTAL 12.50"));
        assertTrue(printer.printedText("ISO-8859-8"), printer.printedText("ISO-8859-8").contains("TOTAL 12.50\n"));
        assertTrue(printer.statusQueries() > 0);
    }

    @Test
    public void wintecPrinterTakesTheWin90DriverAndPrints() throws Exception {
        // a WIN90 printer is known by its name; its driver connects on its own link and reports it
        shadowOf(device).setName("ICOD");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefBluetoothEnable", true)
                .putString("prefLastConnectedBluetoothPrinterAddress", ADDRESS).apply();
        PrinterService service = Robolectric.buildService(PrinterService.class).create().startCommand(0, 1).get();

        waitFor(() -> service.isConnected());
        assertTrue(PrinterService.slotList().get(0).getHandle() instanceof o.Win90Handler);
        assertTrue(service.isConnected());
        // a Hebrew line goes out in the order the printer prints it, left to right
        service.print(receipt("\u05e1\u05d4\u05db 7.00"), 0);
        waitFor(() -> printer.printedText("ISO-8859-8").contains("7.00"));
        assertTrue(printer.printedText("ISO-8859-8"), printer.printedText("ISO-8859-8").contains("7.00 \u05db\u05d4\u05e1\n"));
    }

    @Test
    public void sewooPrinterTakesTheSewooDriverAndPrints() throws Exception {
        // a Sewoo printer is known by its name; its driver polls the status and prints the job
        shadowOf(device).setName("POS Printer");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefBluetoothEnable", true)
                .putString("prefLastConnectedBluetoothPrinterAddress", ADDRESS).apply();
        PrinterService service = Robolectric.buildService(PrinterService.class).create().startCommand(0, 1).get();

        waitFor(() -> service.isConnected());
        assertTrue(PrinterService.slotList().get(0).getHandle() instanceof o.SewooHandler);
        assertTrue(service.isConnected());
        // its connected report names the printer's address, so the service can tell its slot from others
        java.util.function.BooleanSupplier named = () -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                "BlueToothConnected".equals(i.getStringExtra(StatusReporter.EXTRA_VALUE))
                        && ADDRESS.equals(i.getStringExtra(StatusReporter.EXTRA_TAG)));
        waitFor(named);
        assertTrue(named.getAsBoolean());
        service.print(receipt("TOTAL 9.90"), 0);
        waitFor(() -> printer.printedText("ISO-8859-8").contains("TOTAL 9.90"));
        assertTrue(printer.printedText("ISO-8859-8"), printer.printedText("ISO-8859-8").contains("TOTAL 9.90"));
        assertTrue(printer.statusQueries() > 0);
    }

    @Test
    public void sewooPrinterConnectsAgainAfterADisconnect() throws Exception {
        shadowOf(device).setName("POS Printer");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefBluetoothEnable", true)
                .putString("prefLastConnectedBluetoothPrinterAddress", ADDRESS).apply();
        PrinterService service = Robolectric.buildService(PrinterService.class).create().startCommand(0, 1).get();
        waitFor(() -> service.isConnected());
        o.PrinterConnection handle = PrinterService.slotList().get(0).getHandle();
        assertTrue(handle instanceof o.SewooHandler);

        handle.disconnect();
        assertFalse(handle.isConnected());
        assertTrue(handle.connect(app));
    }

    @Test
    public void sewooPrinterShowsAnOpenCoverAndNoPaperAndTheReceiptWaits() throws Exception {
        shadowOf(device).setName("POS Printer");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefBluetoothEnable", true)
                .putString("prefLastConnectedBluetoothPrinterAddress", ADDRESS).apply();
        PrinterService service = Robolectric.buildService(PrinterService.class).create().startCommand(0, 1).get();
        waitFor(() -> service.isConnected());
        assertTrue(PrinterService.slotList().get(0).getHandle() instanceof o.SewooHandler);

        showsAndWaits(() -> printer.setCoverOpen(true), () -> service.print(receipt("COVER 1.00"), 0),
                () -> printer.setCoverOpen(false), app.getString(com.cydeno.mcr.R.string.printErrorCoverOpen),
                () -> onPaper("COVER 1.00"));
        showsAndWaits(() -> printer.setPaperOut(true), () -> service.print(receipt("PAPER 2.00"), 0),
                () -> printer.setPaperOut(false), app.getString(com.cydeno.mcr.R.string.printErrorPaperEmpty),
                () -> onPaper("PAPER 2.00"));
    }

    @Test
    public void escPosPrinterShowsItsErrorForAnOpenCoverAndNoPaperAndTheReceiptWaits() throws Exception {
        shadowOf(device).setName("PTP-III");
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, 0x680)));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefBluetoothEnable", true)
                .putString("prefLastConnectedBluetoothPrinterAddress", ADDRESS).apply();
        PrinterService service = Robolectric.buildService(PrinterService.class).create().startCommand(0, 1).get();
        waitFor(() -> service.isConnected());
        assertTrue(PrinterService.slotList().get(0).getHandle() instanceof o.CashinoHandler);

        String error = app.getString(com.cydeno.mcr.R.string.printerError);
        showsAndWaits(() -> printer.setCoverOpen(true), () -> service.print(receipt("COVER 1.00"), 0),
                () -> printer.setCoverOpen(false), error, () -> onPaper("COVER 1.00"));
        // the message shows again once the printer has been seen back online
        int polls = printer.statusQueries();
        waitFor(() -> printer.statusQueries() > polls);
        showsAndWaits(() -> printer.setPaperOut(true), () -> service.print(receipt("PAPER 2.00"), 0),
                () -> printer.setPaperOut(false), error, () -> onPaper("PAPER 2.00"));
    }

    @Test
    public void keptReceiptPrintsWhenPrinterConnects() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefBluetoothEnable", true).apply();
        PrinterService service = Robolectric.buildService(PrinterService.class).create().startCommand(0, 1).get();

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(565);
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        service.print(receipt("TOTAL 12.50"), 0);
        waitFor(() -> service.pendingJobs() == 1);
        assertEquals(1, service.pendingJobs());

        // the HPRT driver takes slot 0 (its hidden printer names can't select it here) and connects
        BluetoothPrinter driver = new BluetoothPrinter();
        PrinterService.Slot slot = PrinterService.slotList().get(0);
        slot.setAddress(ADDRESS);
        slot.setHandle(driver.init(service, device, 0));
        assertTrue(driver.connect(service));
        driver.setLanguage("en");
        new StatusReporter(service).report("BlueToothConnectionStatus", "BlueToothConnected", ADDRESS);

        waitFor(() -> printer.printedText("ISO-8859-8").contains("PRINT"));
        String paper = printer.printedText("ISO-8859-8");
        assertTrue(paper, paper.contains("TOTAL 12.50"));
        assertTrue(slot.getConnected());
        assertEquals(0, service.pendingJobs());
    }

    @Test
    public void discoveredPrinterTakesTheFreeSlot() throws Exception {
        // no saved printer: the service looks for one, and the discovery receiver keeps what is found
        shadowOf(device).setName("ICOD");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefBluetoothEnable", true).apply();
        PrinterService service = Robolectric.buildService(PrinterService.class).create().startCommand(0, 1).get();
        assertTrue(service.isScanning());

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        service.onDiscoveryFinished();
        assertEquals(ADDRESS, PrinterService.slotList().get(0).getAddress());
    }

    @Test
    public void coverOpenIsShown() throws Exception {
        printer.setCoverOpen(true);
        BluetoothPrinter driver = new BluetoothPrinter();
        driver.init(app, device, 0);
        assertTrue(driver.connect(app));
        assertTrue(driver.isConnected());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(com.cydeno.mcr.R.string.printErrorCoverOpen), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cpclPrinterNeverConnectedIsNotConnected() {
        ReflectionHelpers.setStaticField(CpclPrinter.class, "connection", null);
        assertFalse(CpclPrinter.isConnected());
    }
}
