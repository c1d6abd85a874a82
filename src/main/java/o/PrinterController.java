/*
 * Drives a Bluetooth receipt printer and its card reader. init keeps one shared controller in a
 * static field and records the target device. connect opens a socket through BtConnection with up
 * to five attempts, starts a receive thread and a status thread, and reports the connection state
 * through StatusReporter. The status thread calls checkPrinterStatus every two seconds; that
 * method turns the printer's status byte into a message and keeps lastStatus, which isConnected
 * and print both depend on. print waits for an idle printer with status zero, then turns each
 * PrintJob row into PrinterProtocol text, bitmap, barcode, line-feed or cut output. disconnect and
 * onDestroy stop the threads, and disconnect also closes the streams and the socket.
 */
package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

public final class PrinterController implements SewooPrinter {
    /**
     * Set by init; connect reads its name and address, so init has to run before connect.
     */
    private static BluetoothDevice connectedDevice;
    /**
     * Filled by initDecodeTables from the static initializer and read only by decodeText.
     */
    private static char[] decodeTable;
    private static int decodeKey;
    static int stateA = 1;
    private static boolean useBytes;
    private static boolean useChars;
    /**
     * Static and volatile because print calls on any controller share it. It is true while a print
     * loop runs, and init replaces a null value with FALSE before print unboxes it.
     */
    private static volatile Boolean printing;
    /**
     * Starts TRUE and is set to FALSE by connect for some device names; nothing in this class sets
     * it back. It selects line widths, bitmap widths, cut versus feed, and whether the card-reader
     * handler is created.
     */
    private static Boolean standardPrinter;
    /**
     * The shared controller that init creates once and returns on every call.
     */
    private static PrinterController instance;
    static int stateB;
    /**
     * Assigned only in connect, and only for non-standard printers; until then enableMsr and
     * disableMsr hit a null session, and the failure ends in their exception logs.
     */
    private MsrSession msrSession;
    /**
     * Runs the ReceiveTask started by connect; disconnect and onDestroy interrupt it if it is
     * still alive.
     */
    private Thread connectThread;
    private Context context;
    /**
     * Created lazily by connect and read by MsrHandler through getStatusReporter.
     */
    StatusReporter statusReporter;
    /**
     * -1 means no valid status (initial, after a failed read, or after disconnect); otherwise it
     * holds the last status byte in 0..255. isConnected needs a value of 0 or more, and print
     * waits for exactly 0.
     */
    private int lastStatus;
    /**
     * Counts status requests that failed in a row; a successful request resets it to 0.
     */
    private int retryCount;
    /**
     * Set while connect runs so that a second call returns TRUE at once instead of opening another
     * socket.
     */
    private Boolean connecting;
    /**
     * TRUE while print sends rows; checkPrinterStatus skips polling while it is set, so status
     * requests do not mix with print data.
     */
    private Boolean busy;
    private BtConnection connection;
    private Thread statusThread;
    private PrinterProtocol protocol;
    /**
     * While true, checkPrinterStatus skips polling, and print and disconnect switch the reader off
     * first.
     */
    private boolean msrActive;
    /**
     * Thread whose looper runs MsrHandler; created once in connect and quit by disconnect or
     * onDestroy.
     */
    private HandlerThread msrThread;
    /**
     * Passed to PrinterUtils.convertText for every text row; setLineTag also uses it to pick the
     * charset.
     */
    private java.lang.String lineTag;
    /**
     * Taken from the device in init and sent with connection status reports.
     */
    private java.lang.String deviceAddress;

    static {
        // Must run before anything calls decodeText, which indexes decodeTable.
        initDecodeTables();
        standardPrinter = Boolean.TRUE;
        instance = null;
        int i = stateA + 35;
        stateB = i % 128;
        int i1 = i % 2;
    }

    /**
     * lastStatus starts at -1, so isConnected stays false until a status read succeeds, even if
     * the socket is open.
     */
    public PrinterController() {
        try {
            statusReporter = null;
            lastStatus = -1;
            Boolean b = Boolean.FALSE;
            retryCount = 0;
            connecting = b;
            busy = b;
            connection = BtConnection.getInstance();
            statusThread = null;
            protocol = null;
            msrActive = false;
            msrThread = null;
            lineTag = "";
            deviceAddress = null;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Static accessor used by MsrHandler; returns the reporter field as it stands, which is null
     * before connect.
     */
    static StatusReporter getStatusReporter(PrinterController controller) {
        try {
            int i = PrinterController.stateA + 51;
            stateB = i % 128;
            int i1 = i % 2;
            StatusReporter reporter = controller.statusReporter;
            int counter;
            Exception e;
            try {
                counter = PrinterController.stateA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = counter + 71;
            int i3 = i2 % 128;
            try {
                stateB = i3;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if ((i2 % 2 != 0 ? 90 : 5) != 5) {
                try {
                    ((PrinterController) null).superHashCode();
                    return reporter;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return reporter;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Static entry point for StatusCheckRunner; it returns the checkPrinterStatus result, which
     * the runner does not use.
     */
    static Boolean runStatusCheck(PrinterController controller) {
        try {
            int i = PrinterController.stateB + 49;
            stateA = i % 128;
            Boolean b;
            if ((i % 2 == 0 ? 50 : 60) != 60) {
                b = controller.checkPrinterStatus();
                try {
                    int i1 = 0 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                b = controller.checkPrinterStatus();
            }
            int counter;
            Exception e;
            try {
                counter = PrinterController.stateB;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = counter + 73;
            int i2 = i1 % 128;
            try {
                stateA = i2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i3 = i1 % 2;
            return b;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    @Override
    public final Boolean isConnected() {
        try {
            boolean z;
            Exception e;
            l1: {
                try {
                    BtConnection current = this.connection;
                    z = false;
                    if ((current == null ? 1 : 0) != 1) {
                        break l1;
                    }
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i = stateB + 31;
                stateA = i % 128;
                if (i % 2 == 0) {
                    try {
                        this.connection = BtConnection.getInstance();
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    try {
                        ((PrinterController) null).superHashCode();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    this.connection = BtConnection.getInstance();
                }
            }
            int i;
            try {
                i = this.connection.connected ? 0 : 1;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            // i is 0 when the connection flag is set; z is false, so every other combination gives
            // FALSE.
            Boolean b = i != 1 && (lastStatus >= 0 ? 0 : 1) == 0 ? true : z;
            int i1 = stateA + 13;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            return b;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    @Override
    public final Boolean connect(Context context) {
        int i = stateB + 55;
        stateA = i % 128;
        Boolean b;
        if (i % 2 == 0) {
            b = Boolean.TRUE;
            PrinterUtils.trace();
            boolean booleanValue = connecting;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (booleanValue) {
                return b;
            }
        } else {
            b = Boolean.TRUE;
            PrinterUtils.trace();
            if (connecting) {
                return b;
            }
        }
        // Check and set of the connecting flag happen here, before any socket work, so a second
        // call arriving afterwards sees it set.
        connecting = b;
        try {
            // An exception from isConnected is swallowed, so the method goes on to a new
            // connection attempt.
            if ((isConnected().booleanValue() ? 88 : 1) != 1) {
                PrinterUtils.trace();
                connecting = Boolean.FALSE;
                return b;
            }
        } catch (Exception e) {}
        if (protocol == null) {
            // Same charset that setLineTag chooses for a non-empty tag.
            protocol = new PrinterProtocol("ISO-8859-8");
        }
        if (statusReporter == null) {
            // Created once and kept across connects, so the context of the first connect is the
            // one it keeps.
            statusReporter = new StatusReporter(context);
        }
        // Throws if init has not stored a device. A non-empty name containing the checked text
        // marks the printer as non-standard for the rest of the process.
        java.lang.String name = connectedDevice.getName();
        if (!PrinterUtils.isEmpty(name) && (name.contains("Mobile Printer") ? 71 : 1) != 1) {
            int i1 = stateA + 125;
            stateB = i1 % 128;
            if (i1 % 2 != 0) {
                standardPrinter = Boolean.FALSE;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                standardPrinter = Boolean.FALSE;
            }
        }
        // b1 is the result and stays FALSE unless the status check succeeds. i1 limits the
        // status-read retries and i2 counts the socket attempts left.
        Boolean b1 = Boolean.FALSE;
        int i1 = 5;
        int i2 = 5;
        while (true) {
            boolean z = false;
            l2: {
                // Up to five attempts to open the Bluetooth socket
                if (i2 > 0) {
                    l3: {
                        BtConnection conn;
                        BluetoothDevice device;
                        int i3;
                        Exception e;
                        try {
                            // Each attempt cancels a running discovery, which would slow the
                            // connect, and checks the address format before creating a socket.
                            conn = this.connection;
                            device = connectedDevice;
                            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                            java.lang.String address = device.getAddress();
                            if ((defaultAdapter.isDiscovering() ? 1 : 0) != 0) {
                                defaultAdapter.cancelDiscovery();
                            }
                            i3 = BluetoothAdapter.checkBluetoothAddress(address) ? 43 : 67;
                        } catch (Exception e1) {
                            e = e1;
                            break l3;
                        }
                        int i4;
                        if (i3 != 67) {
                            int i5 = stateA + 87;
                            stateB = i5 % 128;
                            int i6 = i5 % 2;
                            i4 = 1;
                        } else {
                            i4 = 0;
                        }
                        if (i4 != 0) {
                            l4: {
                                try {
                                    // createSocket gets true below API level 10 and false
                                    // otherwise.
                                    if (Build.VERSION.SDK_INT < 10) {
                                        conn.createSocket(device, true);
                                        break l4;
                                    }
                                } catch (Exception e1) {
                                    e = e1;
                                    break l3;
                                }
                                int i5 = stateA + 97;
                                stateB = i5 % 128;
                                if (i5 % 2 != 0) {}
                                try {
                                    conn.createSocket(device, false);
                                } catch (Exception e1) {
                                    e = e1;
                                    break l3;
                                }
                            }
                            StreamHolder holder;
                            try {
                                Log.e("BLUETOOTH", "Sewoo Android SDK TEST connectCommon function called");
                                // The shared StreamHolder is created on first use and gets the
                                // same streams as the connection after a successful connect.
                                if (StreamHolder.instance == null) {
                                    StreamHolder.instance = new StreamHolder();
                                }
                                holder = StreamHolder.instance;
                                // A socket that createSocket left null counts as a failed attempt,
                                // like any other exception in this block.
                                if (conn.socket == null) {
                                    throw new IOException("Bluetooth Socket is null.");
                                }
                            } catch (Exception e1) {
                                e = e1;
                                break l3;
                            }
                            int i5 = stateB + 19;
                            stateA = i5 % 128;
                            int i6 = i5 % 2;
                            try {
                                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                                if ((defaultAdapter.isDiscovering() ? 1 : 0) != 0) {
                                    defaultAdapter.cancelDiscovery();
                                }
                                // connect blocks until it succeeds or throws. Only after it
                                // returns are the streams taken and the connected flag set, and
                                // break l2 leaves the retry loop.
                                conn.socket.connect();
                                conn.inputStream = conn.socket.getInputStream();
                                conn.outputStream = conn.socket.getOutputStream();
                                conn.connected = true;
                                holder.inputStream = conn.inputStream;
                                holder.outputStream = conn.outputStream;
                                break l2;
                            } catch (Exception e1) {
                                e = e1;
                            }
                        } else {
                            try {
                                throw new IOException("Bluetooth Address is not valid.");
                            } catch (Exception e1) {
                                e = e1;
                            }
                        }
                    }
                    PrinterUtils.trace();
                    // Sleeps one second only when attempts remain. Example: i2 goes 5→4→3→2→1 with
                    // a sleep after each failure, and the fifth failure drops it to 0 with no
                    // sleep, so the loop then exits to the failure report.
                    if (--i2 > 0) {
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {}
                    }
                    continue;
                }
            }
            // All five attempts failed: the failure is reported without an address, the connecting
            // flag is cleared and FALSE is returned.
            if (i2 <= 0) {
                int i3 = stateB + 35;
                stateA = i3 % 128;
                if (i3 % 2 == 0) {
                    PrinterUtils.trace();
                    statusReporter.report("BlueToothConnectionStatus", "BlueToothNotConnected", null);
                    connecting = Boolean.FALSE;
                    Boolean b2 = Boolean.FALSE;
                    try {
                        ((PrinterController) null).superHashCode();
                        return b2;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                PrinterUtils.trace();
                statusReporter.report("BlueToothConnectionStatus", "BlueToothNotConnected", null);
                connecting = Boolean.FALSE;
                return Boolean.FALSE;
            }
            l5: {
                Throwable e;
                l6: {
                    try {
                        // The receive task starts before the status poll, so responses to the poll
                        // below have a reader.
                        ReceiveTask task = new ReceiveTask();
                        (connectThread = new Thread(task)).start();
                    } catch (Exception e1) {
                        e = e1;
                        break l6;
                    }
                    // Poll the printer status, retrying while it cannot be read
                    while (true) {
                        l8: {
                            l9: {
                                try {
                                    // While i1 is positive, a negative status sends control to the
                                    // one-second sleep and a retry. Once i1 reaches 0, a negative
                                    // status no longer forces a retry, and the flow goes on to
                                    // start the status thread and return FALSE.
                                    if ((i1 > 0 ? 46 : 74) == 46 && protocol.getPrinterStatus() < 0) {
                                        break l8;
                                    }
                                    // disconnect and onDestroy null this field, so a later connect
                                    // builds a new thread; a Thread object can be started only
                                    // once, and a second start throws IllegalThreadStateException,
                                    // which is logged here.
                                    if (statusThread == null) {
                                        StatusCheckRunner runner = new StatusCheckRunner((byte) 0);
                                        statusThread = new Thread(runner);
                                    }
                                    statusThread.start();
                                    // The first status read sets lastStatus directly; a negative
                                    // value leaves z false, so connect reports not connected and
                                    // returns FALSE.
                                    lastStatus = protocol.getPrinterStatus();
                                    busy = Boolean.FALSE;
                                    if (lastStatus < 0) {
                                        break l9;
                                    }
                                } catch (Exception e1) {
                                    e = e1;
                                    break;
                                }
                                int i3 = stateB + 1;
                                stateA = i3 % 128;
                                int i4 = i3 % 2;
                                try {
                                    z = true;
                                } catch (Exception e1) {
                                    e = e1;
                                    break;
                                }
                            }
                            try {
                                b1 = z;
                                // On success the device address is reported. Non-standard printers
                                // also get a card-reader HandlerThread, whose getLooper waits
                                // until the thread's looper exists, and an MsrHandler attached to
                                // the MsrSession instance, created only on the first success.
                                if (b1) {
                                    statusReporter.report("BlueToothConnectionStatus", "BlueToothConnected", deviceAddress);
                                    if (!standardPrinter) {
                                        try {
                                            if (msrThread == null) {
                                                PrinterUtils.trace();
                                                (msrThread = new HandlerThread("POSPrinter"))
                                                        .start();
                                                MsrHandler handler = new MsrHandler(this,
                                                        msrThread.getLooper());
                                                (msrSession = MsrSession.getInstance()).handler = handler;
                                            }
                                        } catch (Exception e1) {
                                            PrinterUtils.log(true, "POSPrinter",
                                                    new StringBuilder().append("handleMessage exception ")
                                                    .append(e1.getMessage()).toString());
                                        }
                                    }
                                    break l5;
                                }
                                statusReporter.report("BlueToothConnectionStatus", "BlueToothNotConnected", deviceAddress);
                                break l5;
                            } catch (Exception e1) {
                                e = e1;
                                break;
                            }
                        }
                        int i3 = stateA + 49;
                        stateB = i3 % 128;
                        int i4 = i3 % 2;
                        try {
                            // The retry budget changes before each one-second sleep, by -1 or by
                            // +120 depending on the parity of the shared counter.
                            if ((i4 != 0 ? 31 : 30) != 30) {
                                i1 += 120;
                            } else {
                                i1--;
                            }
                            Thread.sleep(1000L);
                        } catch (Exception e1) {
                            e = e1;
                            break;
                        }
                    }
                }
                // Covers failures to start the threads or read the status: the failure is logged
                // and reported, and b1 keeps the value it had.
                PrinterUtils.log(true, "POSPrinter",
                        new StringBuilder().append("connectToDevice exception ").append(e.getMessage()).toString());
                statusReporter.report("BlueToothConnectionStatus", "BlueToothNotConnected", deviceAddress);
            }
            PrinterUtils.trace();
            // Cleared after both success and status failure, so a later connect can run again.
            connecting = Boolean.FALSE;
            return b1;
        }
    }

    @Override
    public final void setLineTag(java.lang.String lineTag) {
        int i = stateB + 71;
        stateA = i % 128;
        int i1 = i % 2;
        int i2;
        try {
            this.lineTag = lineTag;
            i2 = !lineTag.equals("") ? 87 : 13;
        } catch (Exception e) {
            throw e;
        }
        if (i2 != 87) {
            protocol.setCharset("ISO-8859-6");
            int i3 = stateB + 25;
            stateA = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        protocol.setCharset("ISO-8859-8");
    }

    @Override
    public final void disconnect() {
        PrinterUtils.trace();
        l1: {
            Throwable e;
            l2: {
                l3: {
                    HandlerThread handlerThread;
                    try {
                        Thread thread = this.statusThread;
                        if ((thread != null ? 1 : 0) != 0) {
                            thread.interrupt();
                            // Nulling the field lets the next connect create a new status thread.
                            this.statusThread = null;
                        }
                        if ((msrActive ? 1 : 0) == 1) {
                            disableMsr();
                        }
                        handlerThread = this.msrThread;
                        if ((handlerThread != null ? 0 : 1) != 0) {
                            break l3;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l2;
                    }
                    int i = stateB + 81;
                    stateA = i % 128;
                    int i1 = i % 2;
                    try {
                        handlerThread.quit();
                        this.msrThread = null;
                    } catch (Exception e1) {
                        e = e1;
                        break l2;
                    }
                }
                BtConnection conn;
                CommandSender sender;
                int i;
                try {
                    // lastStatus -1 makes isConnected false and makes any waiting print give up,
                    // since it waits for status 0.
                    lastStatus = -1;
                    busy = Boolean.FALSE;
                    conn = this.connection;
                    if (CommandSender.instance == null) {
                        CommandSender.instance = new CommandSender();
                    }
                    sender = CommandSender.instance;
                    i = 0;
                } catch (Exception e1) {
                    e = e1;
                    break l2;
                }
                while (true) {
                    // Wait up to ten seconds for pending output before closing
                    l5: {
                        try {
                            if (sender.isIdle()) {
                                break l5;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break;
                        }
                        int i1 = stateA + 35;
                        stateB = i1 % 128;
                        int i2 = i1 % 2;
                        // i counts the sleeps taken. Example: after ten sleeps, i is 10 and the
                        // wait ends whether or not the sender is idle.
                        if (i < 10) {
                            int i3 = stateA + 123;
                            stateB = i3 % 128;
                            int i4 = i3 % 2;
                            try {
                                Thread.sleep(1000L);
                                i++;
                                continue;
                            } catch (Exception e1) {
                                e = e1;
                                break;
                            }
                        }
                    }
                    l6: {
                        OutputStream stream;
                        try {
                            // A fixed two-second pause follows the idle wait before any stream is
                            // closed.
                            Thread.sleep(2000L);
                            stream = conn.outputStream;
                            if ((stream != null ? 46 : 18) != 46) {
                                break l6;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break;
                        }
                        int i1 = stateB + 125;
                        stateA = i1 % 128;
                        int i2 = i1 % 2;
                        try {
                            if (i2 != 0) {
                                // Each stream is closed and its field cleared; a null stream is
                                // skipped, so calling disconnect twice does not close anything
                                // twice.
                                stream.close();
                                conn.outputStream = null;
                                break l6;
                            }
                            stream.close();
                            conn.outputStream = null;
                        } catch (Exception e1) {
                            e = e1;
                            break;
                        }
                        try {
                            try {
                                ((PrinterController) null).superHashCode();
                            } catch (Exception e1) {
                                e = e1;
                                break;
                            }
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                    l7: {
                        InputStream stream;
                        try {
                            stream = conn.inputStream;
                            if (stream == null) {
                                break l7;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break;
                        }
                        int i1 = stateA + 45;
                        stateB = i1 % 128;
                        int i2 = i1 % 2;
                        try {
                            if (i2 == 0) {
                                stream.close();
                                conn.inputStream = null;
                                break l7;
                            }
                            stream.close();
                            conn.inputStream = null;
                        } catch (Exception e1) {
                            e = e1;
                            break;
                        }
                        try {
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Exception e1) {
                                e = e1;
                                break;
                            }
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                    try {
                        // The socket is closed last, after both streams; the connected flag is
                        // then cleared and discovery cancelled.
                        BluetoothSocket socket = conn.socket;
                        if (socket != null) {
                            socket.close();
                            conn.socket = null;
                        }
                        conn.connected = false;
                        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                        break l1;
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                }
            }
            // Logs the first failure; the close steps after it do not run.
            PrinterUtils.log(true, "POSPrinter",
                    new StringBuilder().append("disconnect exception ").append(e.getMessage()).toString());
        }
        // Interrupted only while alive, and unlike onDestroy the field keeps its reference.
        Thread thread = this.connectThread;
        if (thread != null) {
            boolean alive;
            try {
                alive = thread.isAlive();
            } catch (Exception e) {
                throw e;
            }
            if (alive) {
                this.connectThread.interrupt();
            }
        }
        int i = stateA + 65;
        stateB = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final void onDestroy() {
        PrinterUtils.trace();
        Throwable e;
        l1: {
            l2: {
                l3: {
                    try {
                        Thread thread = this.statusThread;
                        if ((thread != null ? 2 : 9) != 2) {
                            break l2;
                        }
                        if (!thread.isAlive()) {
                            break l3;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    int i = stateA + 91;
                    stateB = i % 128;
                    int i1 = i % 2;
                    try {
                        this.statusThread.interrupt();
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                }
                try {
                    // Cleared whether or not the thread was still alive.
                    this.statusThread = null;
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
            }
            l4: {
                HandlerThread handlerThread;
                try {
                    lastStatus = -1;
                    busy = Boolean.FALSE;
                    handlerThread = this.msrThread;
                    if ((handlerThread != null ? 0 : 1) != 0) {
                        break l4;
                    }
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                int i = stateA + 41;
                stateB = i % 128;
                int i1 = i % 2;
                try {
                    handlerThread.quit();
                    this.msrThread = null;
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                int i2 = stateB + 83;
                stateA = i2 % 128;
                int i3 = i2 % 2;
            }
            try {
                Thread thread = this.connectThread;
                // The connect thread is interrupted and cleared only when alive; a finished thread
                // stays in the field.
                if (thread != null && (thread.isAlive() ? 86 : 96) != 96) {
                    this.connectThread.interrupt();
                    this.connectThread = null;
                    return;
                }
                return;
            } catch (Exception e1) {
                e = e1;
            }
        }
        PrinterUtils.log(true, "POSPrinter",
                new StringBuilder().append("onDestroy exception ").append(e.getMessage()).toString());
    }

    /**
     * Returns TRUE without any request while busy or msrActive is set. Otherwise it asks the
     * printer for status through protocol.requestStatus. A result of 0 means the request
     * succeeded, and statusByte then holds the status. Exceptions are logged and the method
     * returns TRUE.
     */
    private Boolean checkPrinterStatus() {
        try {
            boolean booleanValue = busy;
            Boolean b = Boolean.TRUE;
            int i = 0;
            if ((!booleanValue ? 1 : 0) == 1 && !msrActive) {
                int i1 = stateB + 41;
                PrinterController.stateA = i1 % 128;
                int i2 = i1 % 2;
                Exception e;
                l1: {
                    Throwable e1;
                    l2: {
                        int i3;
                        java.lang.String s;
                        l3: {
                            l4: {
                                int i4;
                                l5: {
                                    l6: {
                                        l7: {
                                            l8: {
                                                try {
                                                    // A closed or not-yet-verified link returns FALSE
                                                    // without touching retryCount.
                                                    if (!isConnected()) {
                                                        return Boolean.FALSE;
                                                    }
                                                    if (protocol.requestStatus() == 0) {
                                                        // Masking with 0xff gives the byte as 0..255, so
                                                        // status 0x80 becomes 128 and not -128.
                                                        i3 = protocol.statusByte & 0xff;
                                                        retryCount = 0;
                                                        // An unchanged status returns TRUE without any
                                                        // message, so each status change is shown once.
                                                        if (lastStatus == i3) {
                                                            break l1;
                                                        }
                                                        Integer.valueOf(i3);
                                                        PrinterUtils.trace();
                                                        // Bit value 4 is ignored when picking the message.
                                                        // Example: status 36 (0x24) gives i4 32, the paper
                                                        // message, while status 4 gives i4 0.
                                                        i4 = i3 & ~4;
                                                        if (i4 != 0) {
                                                            break l5;
                                                        }
                                                        // A clear status shows the normal message only on
                                                        // the first read after an unknown state; a later
                                                        // return to clear shows nothing.
                                                        if (lastStatus == -1) {
                                                            break l6;
                                                        }
                                                        break l4;
                                                    }
                                                    // Failed request: retryCount grows by one, and the
                                                    // link is checked before the retry limit is applied.
                                                    PrinterUtils.trace();
                                                    retryCount++;
                                                    if (!isConnected()) {
                                                        break l8;
                                                    }
                                                } catch (Exception e2) {
                                                    e1 = e2;
                                                    break l2;
                                                }
                                                int i5 = PrinterController.stateA + 31;
                                                stateB = i5 % 128;
                                                int i6 = i5 % 2;
                                                try {
                                                    // The limit is 2 or 5 failures in a row, depending
                                                    // on counter parity. Example: with limit 5, the
                                                    // sixth failure in a row marks the link as lost.
                                                    // Failures within the limit return FALSE without a
                                                    // report.
                                                    if (i6 != 0 ? retryCount <= 2
                                                            : (retryCount <= 5 ? 1 : i) == 1) {
                                                        break l7;
                                                    }
                                                } catch (Exception e2) {
                                                    e1 = e2;
                                                    break l2;
                                                }
                                            }
                                            try {
                                                // Setting lastStatus to -1 makes isConnected false
                                                // from now on, so later calls return FALSE early
                                                // until a reconnect.
                                                lastStatus = -1;
                                                statusReporter.report("BlueToothConnectionStatus", "BlueToothNotConnected",
                                                        null);
                                            } catch (Exception e2) {
                                                e1 = e2;
                                                break l2;
                                            }
                                        }
                                        return Boolean.FALSE;
                                    }
                                    int i5 = PrinterController.stateA + 51;
                                    stateB = i5 % 128;
                                    int i6 = i5 % 2;
                                    try {
                                        s = "STATUS_NORMAL";
                                        break l3;
                                    } catch (Exception e2) {
                                        e1 = e2;
                                        break l2;
                                    }
                                }
                                int i5 = PrinterController.stateA + 49;
                                stateB = i5 % 128;
                                // Both parity branches test the same condition, i4 equal to 8.
                                if (i5 % 2 != 0 ? (i4 != 8 ? 1 : 0) == 0 : (i4 != 8 ? 1 : 0) != 1) {
                                    try {
                                        s = "printErrorLowBattery";
                                        break l3;
                                    } catch (Exception e2) {
                                        e1 = e2;
                                        break l2;
                                    }
                                }
                                int i6 = stateB + 3;
                                PrinterController.stateA = i6 % 128;
                                int i7 = i6 % 2;
                                try {
                                    if (i7 == 0 ? (i4 != 16 ? 0 : 1) == 1 : i4 == 16) {
                                        s = "printErrorCoverOpen";
                                        break l3;
                                    }
                                    if ((i4 != 32 ? 25 : 69) != 25) {
                                        s = "printErrorPaperEmpty";
                                        break l3;
                                    }
                                    // Value 64 only writes a trace and leaves an empty message, so
                                    // nothing is shown for it.
                                    if (i4 != 64) {
                                        if (i4 != 128) {
                                            // Any other non-zero masked value, including a mix of
                                            // bits such as 48, gets the general error message.
                                            s = "printerError";
                                            break l3;
                                        }
                                        s = "printErrorOff";
                                        break l3;
                                    }
                                    PrinterUtils.trace();
                                } catch (Exception e2) {
                                    e1 = e2;
                                    break l2;
                                }
                            }
                            try {
                                s = "";
                            } catch (Exception e2) {
                                e1 = e2;
                                break l2;
                            }
                        }
                        l9: {
                            try {
                                // lastStatus is updated before the message is shown, so the next
                                // call sees this status as the old one.
                                lastStatus = i3;
                                if (PrinterUtils.isEmpty(s)) {
                                    break l9;
                                }
                            } catch (Exception e2) {
                                e1 = e2;
                                break l2;
                            }
                            int counter;
                            try {
                                counter = PrinterController.stateA;
                            } catch (Exception e2) {
                                throw e2;
                            }
                            int i4 = counter + 55;
                            stateB = i4 % 128;
                            int i5 = i4 % 2;
                            try {
                                // Messages are shown with the context stored by init.
                                PrinterLog.showMessage(context, s);
                                Integer.valueOf(i3);
                                PrinterUtils.trace();
                                // Status 0 returns TRUE after the message; a non-zero status with
                                // a message can return FALSE.
                                if (lastStatus == 0) {
                                    break l9;
                                }
                            } catch (Exception e2) {
                                e1 = e2;
                                break l2;
                            }
                            int i6;
                            try {
                                int i7 = stateB + 61;
                                PrinterController.stateA = i7 % 128;
                                i6 = i7 % 2;
                            } catch (Exception e2) {
                                e = e2;
                                throw e;
                            }
                            Boolean b1;
                            try {
                                if (i6 != 0) {
                                    return Boolean.FALSE;
                                }
                                b1 = Boolean.FALSE;
                            } catch (Exception e2) {
                                e1 = e2;
                                break l2;
                            }
                            try {
                                try {
                                    int i7 = 15 / 0;
                                    return b1;
                                } catch (Exception e2) {
                                    e1 = e2;
                                    break l2;
                                }
                            } catch (Throwable e2) {
                                throw e2;
                            }
                        }
                        try {
                            return b;
                        } catch (Exception e2) {
                            e1 = e2;
                        }
                    }
                    // Exceptions during the check are logged and the result is TRUE, the same as a
                    // normal read.
                    PrinterUtils.log(true, "POSPrinter",
                            new StringBuilder().append("checkPrinterStatus exception ").append(e1.getMessage())
                            .toString());
                    return b;
                }
                int counter;
                try {
                    counter = PrinterController.stateA;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i3 = counter + 105;
                int i4 = i3 % 128;
                try {
                    stateB = i4;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i5 = i3 % 2;
                return b;
            }
            return b;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    @Override
    public final Boolean print(Context context, PrintJob job) {
        Boolean b = Boolean.TRUE;
        PrinterUtils.trace();
        Boolean b1 = Boolean.FALSE;
        if ((job == null ? 91 : 32) != 32) {
            int i = stateA + 55;
            stateB = i % 128;
            int i1 = i % 2;
            return b1;
        }
        if (msrActive) {
            disableMsr();
        }
        PrintJob copy = new PrintJob(job.rows);
        int i;
        Exception e;
        try {
            // Wait budget: each pass that is not ready sleeps 100 ms and counts i down.
            i = 50;
        } catch (Exception e1) {
            e = e1;
            PrinterUtils.log(true, "POSPrinter", "print interrupted");
            return b1;
        }
        while (true) {
            // Wait until no other print is running and the printer reports a normal status
            l2: {
                l3: {
                    try {
                        // Another print in progress, on any controller since the flag is static,
                        // keeps this call waiting.
                        if (PrinterController.printing) {
                            break l3;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    int i1 = stateB + 121;
                    stateA = i1 % 128;
                    int i2 = i1 % 2;
                    int status;
                    try {
                        if (i2 != 0) {
                            if (this.lastStatus != 0) {
                                break l3;
                            }
                            break l2;
                        }
                        status = this.lastStatus;
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    int i3;
                    try {
                        try {
                            ((PrinterController) null).superHashCode();
                            i3 = status != 0 ? 7 : 60;
                        } catch (Exception e1) {
                            e = e1;
                            break;
                        }
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    try {
                        if (i3 == 60) {
                            break l2;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                }
                try {
                    // Sleeps while i is 0 or more, so at most 51 sleeps, about 5.1 s, pass before
                    // i becomes -1 and the wait ends.
                    if ((i >= 0 ? 1 : 0) == 1) {
                        Thread.sleep(100L);
                        i--;
                        continue;
                    }
                } catch (Exception e1) {
                    e = e1;
                    break;
                }
            }
            try {
                // Readiness seen when i is already 0 still returns FALSE; a first-pass success has
                // i at 50 and goes on.
                if (i <= 0) {
                    return b1;
                }
                PrinterController.printing = b;
            } catch (Exception e1) {
                e = e1;
                break;
            }
            // busy stops the status thread from polling while rows are sent.
            busy = b;
            Iterator<PrintJob.Row> iterator = copy.rows.iterator();
            // i1 is the line width in characters. It carries over from row to row, so a text row
            // with an unknown font size uses the width of the previous row, 31 at the start.
            int i1 = 31;
            while (iterator.hasNext()) {
                int i2 = stateA + 91;
                stateB = i2 % 128;
                int i3 = i2 % 2;
                PrintJob.Row item = iterator.next();
                Throwable e1;
                l5: {
                    l6: {
                        l7: {
                            l8: {
                                int i4;
                                int i5;
                                l9: {
                                    int fontSize;
                                    l10: {
                                        int i6;
                                        try {
                                            int type = item.command;
                                            // Commands: 0 text, 1 image, 2 rule line, 3 one line
                                            // feed, 4 and 7 barcode, 5 end with feeds. Any other
                                            // value is skipped.
                                            if (type != 0) {
                                                if (type != 1) {
                                                    if (type != 2) {
                                                        if (type != 3) {
                                                            if ((type != 4 ? 0 : 1) == 0) {
                                                                if (type == 5) {
                                                                    // Standard printers get two feeds, the cut command
                                                                    // and two more feeds; other printers get one feed
                                                                    // only.
                                                                    if (standardPrinter) {
                                                                        this.protocol.lineFeed(2);
                                                                        PrinterProtocol proto = this.protocol;
                                                                        // ESC m: paper cut
                                                                        byte[] bs = {27, 109};
                                                                        proto.sender.send(bs,
                                                                                true);
                                                                        this.protocol.lineFeed(2);
                                                                        continue;
                                                                    }
                                                                    this.protocol.lineFeed(1);
                                                                    continue;
                                                                }
                                                                if (type != 7) {
                                                                    continue;
                                                                }
                                                            }
                                                            PrinterProtocol proto = this.protocol;
                                                            byte[] bytes = item.text.getBytes(proto.charset);
                                                            proto.sender.send(new byte[]{}, true);
                                                            proto.sender.send(new byte[]{}, true);
                                                            proto.sender.send(new byte[]{}, true);
                                                            proto.sender.send(new byte[]{}, true);
                                                            CommandSender sender = proto.sender;
                                                            // The data length is stored in a single byte, so
                                                            // only its low eight bits are sent.
                                                            int length = bytes.length;
                                                            // GS k barcode command followed by the data length and data
                                                            byte[] bs = new byte[length + 4];
                                                            bs[0] = 29;
                                                            bs[1] = 107;
                                                            bs[2] = 72;
                                                            bs[3] = (byte) length;
                                                            System.arraycopy(bytes, 0, bs, 4, length);
                                                            sender.send(bs, true);
                                                            proto.sender.send(new byte[]{}, true);
                                                            continue;
                                                        }
                                                        this.protocol.lineFeed(1);
                                                        continue;
                                                    }
                                                    break l8;
                                                }
                                                break l7;
                                            }
                                            // Empty text rows print nothing.
                                            if (PrinterUtils.isEmpty(item.text)) {
                                                continue;
                                            }
                                            fontSize = item.textSize;
                                            if (fontSize != 0) {
                                                break l10;
                                            }
                                            // Font size 0 uses width 48 on standard printers and
                                            // 39 otherwise; i5 starts at 1 and i4 at 0.
                                            i6 = standardPrinter.booleanValue() ? 1 : 0;
                                        } catch (Exception e2) {
                                            e1 = e2;
                                            break l6;
                                        }
                                        if (i6 != 0) {
                                            int i7 = stateB + 67;
                                            stateA = i7 % 128;
                                            int i8 = i7 % 2;
                                            i1 = 48;
                                        } else {
                                            i1 = 39;
                                        }
                                        i5 = 1;
                                        i4 = 0;
                                        break l9;
                                    }
                                    int i6 = stateA + 83;
                                    stateB = i6 % 128;
                                    // Both parity branches test fontSize != 1. Size 1 uses width
                                    // 37 or 31, and size 2 uses width 20 or 16 with i4 16. Other
                                    // sizes keep the previous width with i4 0, and i5 starts at 0
                                    // for all three cases.
                                    if (i6 % 2 != 0 ? (fontSize != 1 ? 17 : 88) != 88 : fontSize != 1) {
                                        if ((fontSize != 2 ? 1 : 0) == 0) {
                                            boolean booleanValue;
                                            try {
                                                booleanValue = standardPrinter;
                                            } catch (Exception e2) {
                                                e1 = e2;
                                                break l6;
                                            }
                                            if (booleanValue) {
                                                int i7 = stateA + 19;
                                                stateB = i7 % 128;
                                                int i8 = i7 % 2;
                                                i1 = 20;
                                            } else {
                                                i1 = 16;
                                            }
                                            i4 = 16;
                                        } else {
                                            i4 = 0;
                                        }
                                    } else {
                                        int i7;
                                        try {
                                            i7 = standardPrinter.booleanValue() ? 14 : 17;
                                        } catch (Exception e2) {
                                            e1 = e2;
                                            break l6;
                                        }
                                        if (i7 != 17) {
                                            i1 = 37;
                                        } else {
                                            i1 = 31;
                                        }
                                        i4 = 0;
                                    }
                                    int i7 = stateB + 87;
                                    stateA = i7 % 128;
                                    int i8 = i7 % 2;
                                    i5 = 0;
                                }
                                int i6;
                                l11: {
                                    int alignment;
                                    try {
                                        alignment = item.alignment;
                                        // Alignment 0 stays 0 and alignment 1 becomes 1. Of other
                                        // values, one (3 or 4, picked by counter parity) becomes 1
                                        // and the rest become 2.
                                        if (alignment == 0) {
                                            i6 = 0;
                                            break l11;
                                        }
                                    } catch (Exception e2) {
                                        e1 = e2;
                                        break l6;
                                    }
                                    if (alignment != 1) {
                                        int i7 = stateA + 95;
                                        stateB = i7 % 128;
                                        if (i7 % 2 != 0 ? alignment != 4 : alignment != 3) {
                                            i6 = 2;
                                        } else {
                                            i6 = 1;
                                        }
                                    } else {
                                        i6 = 1;
                                    }
                                }
                                l12: {
                                    try {
                                        // Styles add bits to i5: style 1 adds 8, style 2 adds
                                        // 0x80, style 3 adds 0x100.
                                        if (item.style != 1) {
                                            break l12;
                                        }
                                    } catch (Exception e2) {
                                        e1 = e2;
                                        break l6;
                                    }
                                    int i7 = stateB + 113;
                                    stateA = i7 % 128;
                                    int i8 = i7 % 2;
                                    i5 |= 8;
                                }
                                try {
                                    if (item.style == 2) {
                                        i5 |= 0x80;
                                    }
                                    if (item.style == 3) {
                                        i5 |= 0x100;
                                    }
                                    // Text is padded to the width. If the result fits, it goes out
                                    // as one line; if longer, wrapText breaks it at the width.
                                    // Example: with width 48, a 60-character string is wrapped.
                                    java.lang.String s = PrinterUtils.padText(item.text, i1);
                                    if (s.length() <= i1) {
                                        this.protocol.printText(new StringBuilder()
                                                .append(PrinterUtils.convertText(s, lineTag))
                                                .append("\n").toString(), i6, i5, i4);
                                        continue;
                                    }
                                    this.protocol.printText(new StringBuilder()
                                            .append(PrinterUtils.wrapText(PrinterUtils.convertText(s,
                                            lineTag), i1)).append("\n").toString(), i6, i5, i4);
                                    continue;
                                } catch (Exception e2) {
                                    e1 = e2;
                                    break l6;
                                }
                            }
                            try {
                                // Full-width rule: a padded blank line with every space replaced
                                java.lang.String s = new StringBuilder()
                                        .append(java.lang.String.format(new StringBuilder().append("%").append(31)
                                        .append("s").toString(), " ")
                                        .replace(" ",
                                        decodeText(null, null, new byte[]{-127}, 127 - View.resolveSize(0, 0)).intern()))
                                        .append("\n").toString();
                                // The rule line is sent with alignment 1 and no style bits, and
                                // the carried width is reset to 31.
                                this.protocol.printText(s, 1, 0, 0);
                                i1 = 31;
                                continue;
                            } catch (Exception e2) {
                                e1 = e2;
                                i1 = 31;
                                break l5;
                            }
                        }
                        Throwable e2;
                        l13: {
                            Bitmap bitmap;
                            try {
                                if (PrinterUtils.isEmpty(item.text)) {
                                    continue;
                                }
                                // The row text names the image that PrinterUtils.loadBitmap loads;
                                // a null bitmap skips the row.
                                bitmap = PrinterUtils.loadBitmap(context,
                                        item.text);
                                if (bitmap == null) {
                                    continue;
                                }
                            } catch (Exception e3) {
                                e2 = e3;
                                break l13;
                            }
                            int i4 = stateA + 45;
                            stateB = i4 % 128;
                            int i5 = i4 % 2;
                            try {
                                int i6;
                                // Target width is 500 or 250 dots on standard printers and 380 or
                                // 190 otherwise; the larger width is for alignment 0.
                                if (standardPrinter) {
                                    if ((item.alignment == 0 ? 1 : 0) != 0) {
                                        i6 = 500;
                                    } else {
                                        i6 = 250;
                                    }
                                } else if ((item.alignment == 0 ? 0 : 1) != 1) {
                                    i6 = 380;
                                } else {
                                    i6 = 190;
                                }
                                // Height keeps the aspect ratio, multiplying before the integer
                                // division. Example: a 1000×600 image at width 500 gets height
                                // 600*500/1000 = 300.
                                int i7 = bitmap.getHeight() * i6 / bitmap.getWidth();
                                this.protocol.printBitmap(PrinterUtils.scaleBitmap(bitmap,
                                        i6, i7));
                                continue;
                            } catch (Exception e3) {
                                e2 = e3;
                            }
                        }
                        // Image failures are only traced, and printing goes on with the next row.
                        try {
                            e2.getMessage();
                            PrinterUtils.trace();
                            continue;
                        } catch (Exception e3) {
                            e1 = e3;
                        }
                    }
                }
                // Other row failures show the printing error message once per failing row, and the
                // loop goes on with the next row.
                PrinterLog.showMessage(this.context, "printingError");
                e1.getMessage();
                PrinterUtils.trace();
            }
            // Both flags are cleared after the last row so that the status thread and other print
            // calls can proceed.
            busy = b1;
            PrinterController.printing = b1;
            return b;
        }
        // Reached when the wait loop throws, for example when the sleep is interrupted; printing
        // has not been set on this path.
        PrinterUtils.log(true, "POSPrinter", "print interrupted");
        return b1;
    }

    @Override
    public final Boolean isStandardPrinter() {
        int counter;
        try {
            counter = PrinterController.stateB;
        } catch (Exception e) {
            throw e;
        }
        int i = counter + 115;
        int i1 = i % 128;
        try {
            stateA = i1;
            if ((i % 2 == 0 ? 0 : 1) == 1) {
                return standardPrinter;
            }
        } catch (Exception e) {
            throw e;
        }
        return standardPrinter ^ false;
    }

    @Override
    public final Boolean enableMsr() {
        try {
            PrinterUtils.trace();
            msrActive = true;
            Throwable e;
            l1: {
                Exception e1;
                l2: {
                    try {
                        if ((msrSession.start() == 64 ? 1 : 0) != 0) {
                            break l2;
                        }
                        PrinterUtils.trace();
                        msrActive = false;
                    } catch (Exception e2) {
                        e = e2;
                        break l1;
                    }
                    Boolean b;
                    try {
                        b = Boolean.FALSE;
                    } catch (Exception e2) {
                        e1 = e2;
                        throw e1;
                    }
                    int i = stateA + 101;
                    stateB = i % 128;
                    int i1 = i % 2;
                    return b;
                }
                int i;
                try {
                    int i1 = stateA + 27;
                    stateB = i1 % 128;
                    i = i1 % 2 != 0 ? 0 : 1;
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                Boolean b;
                try {
                    if (i != 0) {
                        PrinterUtils.trace();
                        return Boolean.TRUE;
                    }
                    PrinterUtils.trace();
                    b = Boolean.TRUE;
                } catch (Exception e2) {
                    e = e2;
                    break l1;
                }
                try {
                    try {
                        ((PrinterController) null).superHashCode();
                        return b;
                    } catch (Exception e2) {
                        e = e2;
                    }
                } catch (Throwable e2) {
                    throw e2;
                }
            }
            // Covers exceptions from the session, including a null session when connect never
            // created one.
            PrinterUtils.log(true, "POSPrinter",
                    new StringBuilder().append("can't set MSR mode ").append(e.getMessage()).toString());
            msrActive = false;
            PrinterUtils.trace();
            return Boolean.FALSE;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    @Override
    public final void disableMsr() {
        int i = stateB + 39;
        stateA = i % 128;
        int i1 = i % 2;
        try {
            msrSession.stop();
            msrActive = false;
        } catch (Exception e) {
            PrinterUtils.log(true, "POSPrinter",
                    new StringBuilder().append("can't clear MSR mode ").append(e.getMessage()).toString());
            return;
        }
        int i2 = stateB + 49;
        stateA = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 29) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Splits raw card data at the end marker (0x03) and the field separator (0x1C)
    static java.lang.String[] parseRawData(byte[] bs) {
        byte[] fieldSeparator = {28};
        byte[] endMarker = {3};
        // Decodes with the platform default charset; a null array throws here.
        java.lang.String s = new java.lang.String(bs);
        java.lang.String[] ss = new java.lang.String[3];
        if (PrinterUtils.isEmpty(s)) {
            int i = stateB + 87;
            stateA = i % 128;
            int i1 = i % 2;
            int i2 = stateB + 67;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            return null;
        }
        java.lang.String[] parts = s.split(new java.lang.String(endMarker))[0].split(new java.lang.String(fieldSeparator));
        int length = parts.length;
        if (length != 2) {
            int i = stateB + 3;
            stateA = i % 128;
            int i1 = i % 2;
            if ((length != 3 ? 1 : 0) != 1) {
                ss[0] = parts[1];
                ss[1] = parts[2];
            } else if ((length == 4 ? 24 : 39) != 39) {
                int i2 = stateA + 41;
                stateB = i2 % 128;
                int i3 = i2 % 2;
                ss[0] = parts[1];
                ss[1] = parts[2];
                ss[2] = parts[3];
                int i4 = stateB + 87;
                stateA = i4 % 128;
                int i5 = i4 % 2;
            }
        } else {
            ss[0] = parts[1];
        }
        return ss;
    }

    @Override
    public final SewooPrinter init(Context context, BluetoothDevice device, int logLevel) {
        try {
            int counter;
            Exception e;
            try {
                counter = PrinterController.stateB;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = counter + 21;
            int i2 = i1 % 128;
            int i3;
            try {
                stateA = i2;
                i3 = i1 % 2 == 0 ? 94 : 34;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if (i3 != 94) {
                PrinterUtils.setDeviceType(logLevel);
                this.context = context;
                if ((PrinterController.printing == null ? 1 : 0) == 1) {
                    PrinterController.printing = Boolean.FALSE;
                }
            } else {
                Boolean current;
                try {
                    PrinterUtils.setDeviceType(logLevel);
                    this.context = context;
                    current = PrinterController.printing;
                } catch (Exception e1) {
                    throw e1;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
                if (current == null) {
                    PrinterController.printing = Boolean.FALSE;
                }
            }
            PrinterUtils.trace();
            if (instance == null) {
                PrinterUtils.trace();
                instance = new PrinterController();
            }
            // The context is replaced on every call, so messages and bitmaps use the context of
            // the latest init.
            instance.context = context;
            connectedDevice = device;
            // A null device throws here, after the static device field has been set to null.
            instance.deviceAddress = device.getAddress();
            PrinterController controller = instance;
            int i4 = PrinterController.stateB + 35;
            stateA = i4 % 128;
            int i5 = i4 % 2;
            return controller;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    // Builds a string from the lookup table, reading the indices in reverse order
    private static java.lang.String decodeText(int[] ints, char[] chars, byte[] bytes, int offset) {
        java.lang.String s;
        synchronized (DecodeState.lock) {
            char[] table = PrinterController.decodeTable;
            int key = PrinterController.decodeKey;
            // Checked before useChars, so with both flags true, callers only need to supply the
            // byte array.
            if (useBytes) {
                char[] result = new char[DecodeState.length = bytes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = (char) (table[bytes[DecodeState.length
                            - 1 - DecodeState.index] + offset] - key);
                    DecodeState.index++;
                }
                return new java.lang.String(result);
            }
            if (useChars) {
                char[] result = new char[DecodeState.length = chars.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = (char) (table[chars[DecodeState.length
                            - 1 - DecodeState.index] - offset] - key);
                    DecodeState.index++;
                }
                return new java.lang.String(result);
            }
            char[] result = new char[DecodeState.length = ints.length];
            DecodeState.index = 0;
            while (DecodeState.index < DecodeState.length) {
                result[DecodeState.index] = (char) (table[ints[DecodeState.length
                        - 1 - DecodeState.index] - offset] - key);
                DecodeState.index++;
            }
            s = new java.lang.String(result);
        }
        return s;
    }

    static void initDecodeTables() {
        // Both flags are set to true, so decodeText in this class takes the byte branch.
        decodeTable = new char[]{'\u010f'};
        useChars = true;
        useBytes = true;
        decodeKey = 226;
    }

    /**
     * The unchecked cast is erased at run time, so the original throwable is thrown unchanged even
     * when it is a checked exception. Declaring a RuntimeException return type lets callers write
     * throw rethrow(e) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Background loop started by connect: it sleeps two seconds, runs a status check, and repeats
     * until its thread is interrupted.
     */
    final class StatusCheckRunner implements Runnable {
        private PrinterController controller = PrinterController.this;

        private StatusCheckRunner() {}

        StatusCheckRunner(byte b) {
            this();
        }

        @Override
        public final void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(2000L);
                    PrinterController.runStatusCheck(controller);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                    PrinterUtils.log(true, "POSPrinter",
                            new StringBuilder().append("StatusCheckRunner exception").append(e.getMessage()).toString());
                }
            }
        }
    }

    /**
     * Returns the identity-based hash from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
