/*
 * Drives a Bluetooth printer with ESC/POS-style byte commands. connect must run first, because it
 * creates the PrinterLink and PrinterWriter that every later method uses. initialize reports the
 * link state and keeps a StatusPoller thread running. print runs one job at a time, guarded by the
 * printing flag, and turns each row's command code into text, image, separator, barcode or control
 * bytes sent through the writer. The shared bufferBusy flag is raised by scheduleBufferFlush and
 * dropped by timer threads, and image and barcode rows wait while it is set.
 */
package o;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PrinterDriver implements PrinterApi, PrinterLink.StatusListener {

    private Context context;
    private BluetoothDevice device;
    /**
     * Built from the context by connect or initialize if still null; every connection status
     * report goes through it.
     */
    StatusReporter reporter = null;

    /**
     * Replaced by each connect; state 3 counts as connected and state 0 as closed.
     */
    PrinterLink connection;
    PrinterWriter writer;

    /**
     * Null until connect sets it FALSE, so initialize would fail unboxing it before then.
     * initialize holds it TRUE only while creating the reporter and link, so a call in that window
     * returns FALSE.
     */
    private volatile Boolean connected;
    /**
     * TRUE while print sends rows; StatusPoller sends nothing while it is set, and the next print
     * waits for it to drop.
     */
    volatile Boolean printing;

    /**
     * Passed to writeText with every text line; set by setCodePage and emptied by checkStatus.
     */
    private java.lang.String codePage = "";
    /**
     * Last non-blank name given to setCodePage; print encodes text with it.
     */
    private java.lang.String requestedCodePage = "";

    /**
     * Set TRUE by initialize for device names containing "400" and never reset, raising the text
     * width from 41 to 68 characters.
     */
    private Boolean wideMode = Boolean.FALSE;
    private PrinterDriver self = this;
    private final Object printLock = new Object();

    /**
     * Read only by decode.
     */
    private static int keyBase = -1691364546;
    private static int keyOffset = 34;
    private static int charKey = -196227941;

    private static short[] shortKeys;
    private static byte[] byteKeys = {0};

    java.lang.String address = null;
    /**
     * Created once by connect and kept across reconnects; TRUE while a flush pause is pending.
     */
    volatile AtomicBoolean bufferBusy;
    Thread statusThread = null;

    /**
     * Returns FALSE before connect has supplied a device, for a null context, or while another
     * initialize is creating objects; otherwise it returns TRUE. A live link is reported at once;
     * a missing one is reported only if it still lasts three seconds later.
     */
    @Override
    public final Boolean initialize(Context initContext) {
        PrinterLog.trace();

        if (connected) {
            return Boolean.FALSE;
        }
        if (device != null) {
            if (initContext == null) {
                return Boolean.FALSE;
            }
            connected = Boolean.TRUE;
            context = initContext;
            if (reporter == null) {
                reporter = new StatusReporter(context);
            }
            if (connection == null) {
                connection = new PrinterLink(device);
            }
            connected = Boolean.FALSE;
            java.lang.String deviceName = device.getName();
            if (!PrinterLog.isBlank(deviceName)) {
                if (deviceName.contains("400")) {
                    wideMode = Boolean.TRUE;
                }
            }
            if (isConnected()) {
                reporter.report("BlueToothConnectionStatus", "BlueToothConnected", address);
            } else {
                PrinterLog.trace();
                new Thread(new DelayedStatusCheck(this)).start();
            }
            // Starts a poller only when none is recorded or the recorded one has died, so repeated
            // calls do not stack pollers.
            if (statusThread == null) {
                statusThread = new Thread(new StatusPoller(this));
                statusThread.start();
            } else {
                if (!statusThread.isAlive()) {
                    statusThread = new Thread(new StatusPoller(this));
                    statusThread.start();
                }
            }
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    /**
     * In state 3 it sends four setup commands, logging each failure without stopping, then clears
     * codePage and reports the device as connected. In any other state a DelayedStatusCheck
     * reports the disconnection if it still holds three seconds later.
     */
    @Override
    public final void checkStatus() {
        if (connection.getState() == 3) {
            PrinterLog.trace();
            if (!writer.transport.send(new byte[]{})) {
                PrinterLog.log(true, "WIN90Printer", "command failed init");
            }
            if (!writer.transport.send(new byte[]{})) {
                PrinterLog.log(true, "WIN90Printer", "command failed disable chinese");
            }
            if (!writer.transport.send(new byte[]{})) {
                PrinterLog.log(true, "WIN90Printer", "command failed code page");
            }
            if (!writer.transport.send(new byte[]{})) {
                PrinterLog.log(true, "WIN90Printer", "command failed get status");
            }
            codePage = "";
            reporter.report("BlueToothConnectionStatus", "BlueToothConnected", address);
            java.lang.String deviceName = device.getName();
            if (!(PrinterLog.isBlank(deviceName)) && deviceName.equals("")) {
                return;
            }
        } else {
            PrinterLog.trace();
            new Thread(new DelayedStatusCheck(this)).start();
        }
    }

    /**
     * Builds a fresh link and writer for connectedDevice and records the device and its address.
     * printing, connected, reporter and bufferBusy are filled only where still null, so a
     * reconnect keeps their current values. code is only logged.
     */
    @Override
    public final PrinterApi connect(Context connectContext, BluetoothDevice connectedDevice, int code) {
        PrinterLog.trace();
        PrinterLog.logCode(code);

        context = connectContext;
        if (printing == null) {
            printing = Boolean.FALSE;
        }
        if (connected == null) {
            connected = Boolean.FALSE;
        }
        if (reporter == null) {
            reporter = new StatusReporter(context);
        }
        connection = new PrinterLink(connectedDevice);
        connection.driver = this;
        writer = new PrinterWriter(connection);
        device = connectedDevice;
        address = connectedDevice.getAddress();
        if (bufferBusy == null) {
            bufferBusy = new AtomicBoolean(false);
        }
        return self;
    }

    /**
     * TRUE only when the link exists and reports state 3.
     */
    @Override
    public final Boolean isConnected() {
        boolean connectedState;
        connection.getState();
        PrinterLog.trace();
        PrinterLink connectionRef = connection;
        connectedState = connectionRef != null && connectionRef.getState() == 3;
        return connectedState;
    }

    @Override
    public final Boolean isBusy() {
        return Boolean.FALSE;
    }

    @Override
    public final Boolean ping() {
        return writer.transport.send(new byte[]{});
    }

    /**
     * Blank names are ignored. A non-blank name is stored for encoding even when offline; only
     * while connected is a code page command sent, with codePage set to "iso8859-8" for devices
     * whose name contains "Rongta" and emptied for others.
     */
    @Override
    public final void setCodePage(java.lang.String requestedName) {
        PrinterLog.trace();
        if (PrinterLog.isBlank(requestedName)) {
            return;
        }
        requestedCodePage = requestedName;
        java.lang.String deviceName = device.getName();
        boolean rongtaDevice = deviceName.contains("Rongta");
        if (isConnected()) {
            if (!requestedName.equals("")) {
                if (!rongtaDevice) {
                    codePage = "";
                    if (!writer.transport.send(new byte[]{})) {
                        PrinterLog.log(true, "WIN90Printer", "command failed code page");
                    }
                } else {
                    codePage = "iso8859-8";
                    if (!writer.transport.send(new byte[]{})) {
                        PrinterLog.log(true, "WIN90Printer", "command failed code page");
                    }
                }
                return;
            }
            codePage = "iso8859-6";
            if (!writer.transport.send(new byte[]{})) {
                PrinterLog.log(true, "WIN90Printer", "command failed code page");
            }
        }
    }

    /**
     * Returns FALSE for a null job, a null row list or a failed wait, and TRUE once every row has
     * been handled, even if single rows logged failures.
     */
    @Override
    public final Boolean print(Context printContext, PrintJob job) {
        PrinterLog.trace();
        if (job == null) {
            return Boolean.FALSE;
        }
        if (!isConnected()) {
            // printContext replaces the stored context only after this, so a reconnect here uses
            // the earlier one.
            initialize(context);
        }
        context = printContext;
        // work on a copy of the job's rows
        PrintJob printJob = new PrintJob(job.rows);
        int emphasis;
        int size;
        int align;
        int printStringWidth;
        int bufferedRows;
        try {
            // The wait and the set happen under printLock, so two calls cannot both see FALSE. A
            // waiting caller sleeps while holding the lock, so later callers queue on it. If
            // connect has not run, printing is null and unboxing it throws, which returns FALSE.
            synchronized (printLock) {
                while (printing) {
                    PrinterLog.trace();
                    Thread.sleep(100L);
                }
                printing = Boolean.TRUE;
            }
        } catch (Exception e) {
            PrinterLog.log(true, "WIN90Printer", "print interrupted");
            return Boolean.FALSE;
        }
        try {
            // Each early return clears printing, because the next print call would otherwise wait
            // forever.
            if (printJob.rows == null) {
                PrinterLog.log(true, "WIN90Printer", "no rows to print exception");
                printing = Boolean.FALSE;
                return Boolean.FALSE;
            }
            // Counts text rows only. The counter reaches 21 on the 21st text row, which schedules
            // a flush pause and restarts the count, so pauses come on rows 21, 42, 63 and so on.
            bufferedRows = 0;
            // Text sizes 0 to 2 choose 68 or 41 by wideMode; any other size keeps the previous
            // row's width.
            printStringWidth = 41;
            for (PrintJob.Row row : printJob.rows) {
                switch (row.command) {
                    case 0: {
                        if (++bufferedRows > 20) {
                            scheduleBufferFlush();
                            bufferedRows = 0;
                        }
                        if (!PrinterLog.isBlank(row.text)) {
                            java.lang.String line = row.text;
                            // Builds the mode byte for ESC !: style 1 gives 0x08, style 2 gives
                            // 0x80 and style 3 gives 0x40, and size 2 adds 0x10. Style 2 at size 2
                            // therefore sends 0x90.
                            emphasis = row.style == 1 ? 0x08 : 0x00;
                            if (row.style == 2) {
                                emphasis = emphasis | 0x80;
                            }
                            if (row.style == 3) {
                                emphasis = emphasis | 0x40;
                            }
                            size = row.textSize;
                            switch (size) {
                                case 0:
                                    printStringWidth = wideMode ? 68 : 41;
                                    break;
                                case 1:
                                    printStringWidth = wideMode ? 68 : 41;
                                    break;
                                case 2:
                                    printStringWidth = wideMode ? 68 : 41;
                                    emphasis = emphasis | 0x10;
                                    break;
                                default:
                                    break;
                            }
                            // Integer.parseInt(Integer.toHexString(x), 16) gives back x, so each
                            // such byte here and below is the plain value.
                            writer.transport.send(new byte[]{0x1B, 0x21, (byte) Integer.parseInt(Integer.toHexString(emphasis), 16)});
                            align = row.alignment;
                            switch (align) {
                                case 0:
                                    writer.transport.send(new byte[]{});
                                    break;
                                case 1:
                                    writer.transport.send(new byte[]{});
                                    break;
                                case 2:
                                    writer.transport.send(new byte[]{});
                                    break;
                                case 3:
                                    writer.transport.send(new byte[]{});
                                    // The eight spaces count against the line width when the line
                                    // is cut below.
                                    line = new StringBuilder().append("        ").append(line).toString();
                                    break;
                                default:
                                    break;
                            }
                            // If the text is still wider than the line after firstLine, it goes
                            // through encodePadded with the width before writeText.
                            java.lang.String output = PrinterLog.firstLine(line, printStringWidth);
                            if (output.length() <= printStringWidth) {
                                writer.writeText(PrinterLog.encode(
                                        output,
                                        requestedCodePage
                                ), codePage);
                            } else {
                                writer.writeText(PrinterLog.encodePadded(PrinterLog.encode(
                                        output,
                                        requestedCodePage
                                ), printStringWidth), codePage);
                            }
                            break;
                        } else {
                            break;
                        }
                    }
                    case 1: {
                        try {
                            if (PrinterLog.isBlank(row.text)) {
                                break;
                            }
                            Bitmap bitmap = PrinterLog.loadBitmap(
                                    printContext,
                                    row.text
                            );
                            if (bitmap != null) {
                                // The target width is 560 for alignment 0 and 280 otherwise. The
                                // height keeps the aspect ratio and is rounded down to a multiple
                                // of 8, since the division by 8 is integer. It is capped at 240,
                                // and the width shrinks to match. A 1000x500 image at alignment 0
                                // gives 500*560/1000/8 = 35, so the height is 280; the width then
                                // becomes 560*240/280 = 480 and the height 240.
                                int maxWidth = row.alignment == 0 ? 560 : 280;
                                int scaledHeight = (int) Math.floor(bitmap.getHeight() * maxWidth
                                        / bitmap.getWidth() / 8) << 3;
                                if (scaledHeight > 240) {
                                    maxWidth = maxWidth * 240 / scaledHeight;
                                    scaledHeight = 240;
                                }
                                bitmap = PrinterLog.scaleBitmap(
                                        bitmap,
                                        maxWidth,
                                        scaledHeight
                                );
                                if (bitmap != null) {
                                    bitmap = PrinterLog.toRaster(bitmap);
                                    // Polls every 250 ms until any pending pause ends. After
                                    // sending, it schedules a new pause, so the next image or
                                    // barcode waits too. Failures are logged and the job moves on.
                                    while (bufferBusy.get()) {
                                        Thread.sleep(250L);
                                    }
                                    PrinterLog.trace();
                                    if (!writer.printBitmap(bitmap)) {
                                        PrinterLog.log(true, "WIN90Printer", "print image failed");
                                    }
                                    scheduleBufferFlush();
                                }
                            }
                        } catch (Exception e) {
                            PrinterLog.log(true, "WIN90Printer",
                                    new StringBuilder().append("print bitmap exception ").append(e.getMessage()).toString());
                        }
                        break;
                    }
                    case 2:
                        // Sends ESC E 0 to turn emphasis off, then writes one full-width line. The
                        // format "%41s" or "%68s" of one space yields that many spaces, and each
                        // space is replaced by the string that decode returns.
                        writer.transport.send(new byte[]{0x1B, 0x45, (byte) Integer.parseInt(Integer.toHexString(0), 16)});
                        writer.transport.send(new byte[]{});
                        writer.transport.send(new byte[]{});
                        printStringWidth = wideMode ? 68 : 41;
                        writer.writeText(new StringBuilder()
                                .append(java.lang.String.format(new StringBuilder().append("%").append(printStringWidth)
                                        .append("").toString(), " ")
                                        .replace(" ",
                                                decode((ViewConfiguration.getLongPressTimeout() >> 16)
                                                                + 196227986, (byte) (-45 - Color.alpha(0)),
                                                        (short) (View.MeasureSpec.getSize(0) - 108),
                                                        1691364546 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                        -33 - (ViewConfiguration.getTapTimeout() >> 16)).intern()))
                                .append("\n").toString(), "");
                        break;
                    case 3:
                        writer.setMode(1);
                        break;
                    case 4:
                    case 7:
                        if (!PrinterLog.isBlank(row.text)) {
                            int payloadLen;
                            try {
                                while (bufferBusy.get()) {
                                    Thread.sleep(250L);
                                }
                                // Sets the barcode's readable-text option to 0 and its height to
                                // 40.
                                writer.transport.send(new byte[]{0x1D, 0x48, (byte) Integer.parseInt(Integer.toHexString(0), 16)});
                                writer.transport.send(new byte[]{0x1D, 0x68, (byte) Integer.parseInt(Integer.toHexString(40), 16)});
                                byte[] textBytes = row.text.getBytes();
                                payloadLen = textBytes.length;
                                // The command is GS k, 72, a count byte, then the text bytes in
                                // the platform default charset. It is sent only for 1 to 255
                                // bytes, because the count must fit one byte and would wrap above
                                // 255.
                                byte[] commandBytes = new byte[textBytes.length + 4];
                                commandBytes[0] = 0x1D;
                                commandBytes[1] = 0x6B;
                                commandBytes[2] = (byte) Integer.parseInt(Integer.toHexString(72), 16);
                                commandBytes[3] = (byte) textBytes.length;
                                for (int idx = 0; idx < textBytes.length; idx++) {
                                    commandBytes[idx + 4] = textBytes[idx];
                                }
                                if (payloadLen > 0 && payloadLen <= 255) {
                                    writer.transport.send(commandBytes);
                                }
                                writer.setMode(0);
                                // Only command 7 adds GS w 40 after the barcode.
                                if (row.command == 7) {
                                    writer.transport.send(new byte[]{29, 119, (byte) Integer.parseInt(Integer.toHexString(40), 16)});
                                }
                                scheduleBufferFlush();
                            } catch (Exception e) {
                                PrinterLog.log(true, "WIN90Printer",
                                        new StringBuilder().append("print barcode exception ").append(e.getMessage()).toString());
                            }
                            break;
                        } else {
                            break;
                        }
                    case 5:
                        writer.setMode(1);
                        // ESC m, which ESC/POS defines as a partial paper cut.
                        writer.transport.send(new byte[]{27, 109});
                        break;
                    case 6:
                        writer.transport.send(new byte[]{});
                        break;
                    default:
                        // Unknown codes are logged and skipped, so one bad row does not end the
                        // job.
                        PrinterLog.log(true, "WIN90Printer", "print unknown command ");
                        break;
                }
            }
            // printing drops at once so the next job may start, while this BufferFlusher later
            // clears printing and bufferBusy again.
            new Thread(new BufferFlusher(this, 3000)).start();
            printing = Boolean.FALSE;
            return Boolean.TRUE;
        } catch (Exception e) {
            PrinterLog.log(true, "WIN90Printer",
                    new StringBuilder().append("print exception ").append(e.getMessage()).toString());
            printing = Boolean.FALSE;
            new Thread(new BufferFlusher(this, 3000)).start();
            return Boolean.FALSE;
        }
    }

    /**
     * compareAndSet lets only the caller that raises bufferBusy start a timer; calls while one is
     * pending only trace. The timer drops the flag after one second, so rows polling every 250 ms
     * resume within about 1.25 s. An interrupt drops it at once.
     */
    private void scheduleBufferFlush() {
        if (bufferBusy.compareAndSet(false, true)) {
            final PrinterDriver driver = this;
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        Thread.sleep(1000L);
                        driver.bufferBusy.set(false);
                        Thread.sleep(250L);
                    } catch (InterruptedException e) {
                        PrinterLog.log(true, "WIN90Printer", "setBufferDelay Interrupted");
                        driver.bufferBusy.set(false);
                    }
                }
            }).start();
        } else {
            PrinterLog.trace();
        }
    }

    /**
     * Reads only the first byte and shows at most one message, checked in this order: 0x04 cover
     * open, then 0x20 paper empty, then 0x40 general error. A byte of 0x24 therefore shows only
     * the cover-open message.
     */
    @Override
    public final void handleStatus(Byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        try {
            byte status = data[0];
            if ((status & 0x04) != 0) {
                PrinterLog.trace();
                PrinterLog.showMessage(context, "printErrorCoverOpen");
                return;
            }
            if ((status & 0x20) != 0) {
                PrinterLog.trace();
                PrinterLog.showMessage(context, "printErrorPaperEmpty");
                return;
            }
            if ((status & 0x40) != 0) {
                PrinterLog.trace();
                PrinterLog.showMessage(context, "printerError");
            }
        } catch (Exception e) {
            PrinterLog.log(true, "WIN90Printer",
                    new StringBuilder().append(" serialData exception ").append(e.getMessage()).toString());
        }
    }

    @Override
    public final void shutdown() {
        PrinterLog.trace();
        close();
    }

    /**
     * Locks the link so teardown does not interleave with other code synchronizing on it. It stops
     * the worker by clearing its running flag, closes the socket and ignores a close failure, then
     * detaches the listener. Setting state 0 also ends the StatusPoller loop at its next wake-up.
     */
    @Override
    public final void close() {
        PrinterLog.trace();
        PrinterLink connectionRef = connection;
        if (connectionRef != null) {
            synchronized (connectionRef) {
                PrinterLog.trace();
                PrinterLink.Worker worker = connectionRef.worker;
                if (worker != null) {
                    worker.running = false;
                    connectionRef.worker = null;
                }
                PrinterLink.SocketHolder holder = connectionRef.holder;
                if (holder != null) {
                    PrinterLog.trace();
                    try {
                        BluetoothSocket socket = holder.socket;
                        if (socket != null) {
                            socket.close();
                        }
                    } catch (IOException e) {
                        e.getMessage();
                        PrinterLog.trace();
                    }
                    connectionRef.holder = null;
                }
                connectionRef.listener = null;
                connectionRef.setState(0);
            }
        }
    }

    @Override
    public final void flush() {
        writer.transport.send(new byte[]{});
    }

    /**
     * Runs under DecodeState.lock because the walk keeps its position, key and previous character
     * in shared static fields. The length is total + keyOffset, or is read from the table when
     * that sum is -1; a length of zero or less gives an empty string. The first character is keyId
     * + charKey. Each later character adds to the previous one a table entry plus chunkLength,
     * XORed with modulus, and the walk reads the table backward.
     */
    private static java.lang.String decode(int keyId, byte modulus, short chunkLength, int index, int total) {
        java.lang.String result;
        synchronized (DecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            int chunkSize = total + keyOffset;
            boolean lengthFromTable = chunkSize == -1;
            if (lengthFromTable) {
                if (byteKeys != null) {
                    chunkSize = (byte) (byteKeys[index + keyBase] + keyOffset);
                } else {
                    chunkSize = (short) (shortKeys[index + keyBase] + keyOffset);
                }
            }
            if (chunkSize > 0) {
                DecodeState.pos = index + chunkSize - 2 + keyBase + (lengthFromTable ? 1 : 0);
                DecodeState.key = modulus;
                DecodeState.ch = (char) (keyId + charKey);
                sb.append(DecodeState.ch);
                DecodeState.prev = DecodeState.ch;
                DecodeState.emitted = 1;
                while (DecodeState.emitted < chunkSize) {
                    if (byteKeys != null) {
                        byte encoded = byteKeys[DecodeState.pos--];
                        DecodeState.ch = (char) (DecodeState.prev
                                + ((byte) (encoded + chunkLength) ^ DecodeState.key));
                    } else {
                        short encoded = shortKeys[DecodeState.pos--];
                        DecodeState.ch = (char) (DecodeState.prev
                                + ((short) (encoded + chunkLength) ^ DecodeState.key));
                    }
                    sb.append(DecodeState.ch);
                    DecodeState.prev = DecodeState.ch;
                    DecodeState.emitted++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
