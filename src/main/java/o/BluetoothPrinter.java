/*
 * Drives a CPCL receipt printer over Bluetooth through the static CpclPrinter API, behind the
 * PrinterConnection interface. Callers first call init to record the device, its address and the
 * shared flags, then connect, which opens the link and sets ready; isConnected queries printer
 * status only while ready is true. print turns each PrintJob row into CpclPrinter calls chosen by
 * command code: text laid out on a 48-column grid, scaled grayscale bitmaps, separator lines,
 * blank lines and barcodes. A printing flag guarded by printLock serializes print calls, and
 * bufferBusy, set by resetBufferAsync and cleared by a background thread after one second, makes
 * image and barcode rows wait between sends.
 */
package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewConfiguration;

import app.CpclPrinter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BluetoothPrinter implements PrinterConnection
{
    /**
     * Set by init, connect and print; used for error reports, the status reporter and loading
     * bitmaps.
     */
    private Context context;
    private StatusReporter statusReporter = null;
    /**
     * init defaults this to false when null; connect returns false at once while it is true.
     */
    private volatile Boolean connected;
    /**
     * Created once by init; true while a resetBufferAsync release thread is pending.
     */
    volatile AtomicBoolean bufferBusy;
    private BluetoothDevice device;
    /**
     * True while a print call owns the printer; init defaults it to false when null.
     */
    volatile Boolean printing;
    /**
     * True only after connect saw result 0; disconnect and flush clear it, and while it is false
     * isConnected returns false without querying the printer.
     */
    private volatile Boolean ready = false;
    /**
     * Language code handed to convertText for every text row; setLanguage replaces it with any
     * non-empty value.
     */
    private java.lang.String charsetName = "iw";
    private java.lang.String deviceAddress = null;
    /**
     * Returned by init.
     */
    private final BluetoothPrinter self = this;
    private final Object printLock = new Object();

    @Override
    public final Boolean isConnected() {
        PrinterUtils.trace();
        int i = 0;
        if (!ready) {
            return Boolean.FALSE;
        }
        try {
            // Status -1 means disconnected, -2 paper empty, 6 cover open; if the query throws, i
            // stays 0.
            i = CpclPrinter.getPrinterStatus();
        } catch (Exception e) {
            // a failed status query counts as a working printer
        }
        try {
            if (i == -2) {
                PrinterUtils.reportError(context, "printErrorPaperEmpty");
            }
            else if (i == 6) {
                PrinterUtils.reportError(context, "printErrorCoverOpen");
            }
        } catch (Exception e) {
            // reporting is best effort
        }

        // Only -1 gives false, so a status of 6 reports the cover error and still returns true.
        return !(i == -1);
    }

    @Override
    public final Boolean connect(Context context) {
        PrinterUtils.trace();
        if (connected) {
            return Boolean.FALSE;
        }

        // device is set only by init, so connect fails until init has run.
        if (device == null) {
            return Boolean.FALSE;
        }

        if (context == null) {
            return Boolean.FALSE;
        }
        connected = Boolean.TRUE;

        this.context = context;
        if (statusReporter == null) {
            statusReporter = new StatusReporter(this.context);
        }

        connected = Boolean.FALSE;
        int result = -99;
        try {
            // When the status query already succeeds, the existing link is reused and reported;
            // otherwise a new one is opened with the address stored by init.
            if (isConnected()) {
                statusReporter.report("BlueToothConnectionStatus", "BlueToothConnected", deviceAddress);
                result = 0;
            } else {
                result = CpclPrinter.connect(deviceAddress);
            }
        } catch (Exception e) {
            PrinterUtils.log(true, "HPRTPrinter", "connectToDevice exception: " + e.getMessage());
        }
        // ready is set on both outcomes, so a failed connect also clears it.
        ready = (result == 0); // open result 0 => success
        return (result == 0);
    }

    @Override
    public final void setLanguage(java.lang.String language) {
        PrinterUtils.trace();
        // Empty languages are ignored and change nothing.
        if (!PrinterUtils.isEmpty(language)) {
            charsetName = language;
            // The printer charset is updated only when connected; otherwise only charsetName
            // changes. "ar" selects iso8859-6 and every other code iso8859-8.
            if (isConnected()) {
                if (language.equals("ar")) {
                    CpclPrinter.charset = "iso8859-6";
                    return;
                }
                CpclPrinter.charset = "iso8859-8";
            }
        }
    }

    @Override
    public final void disconnect() {
        PrinterUtils.trace();
        try {
            CpclPrinter.close();
        } catch (Exception e) {
            // closing is best effort
        }
        ready = Boolean.FALSE;
    }

    @Override
    public final void flush() {
        // Does the same as disconnect: closes the link and clears ready, without sending anything.
        PrinterUtils.trace();
        PrinterUtils.trace();
        try {
            CpclPrinter.close();
        } catch (Exception e) {
            // closing is best effort
        }
        ready = Boolean.FALSE;
    }

    @Override
    public final Boolean print(Context context, PrintJob printJob) {
        PrinterUtils.trace();
        
        Boolean result = Boolean.TRUE;
        // A missing job fails before the printer is claimed.
        if (printJob == null) return Boolean.FALSE;
        
        if (!isConnected()){
            connect(this.context);
        }
        this.context = context;  
        
        // Rows are copied into a new PrintJob before the loop walks them.
        PrintJob print = new PrintJob(printJob.rows);
        
        try{
            // A caller that finds printing true sleeps in 100 ms steps while holding printLock, so
            // any further callers block on the monitor until the current job clears the flag.
            synchronized (printLock) {
                while(printing)
                {
                    PrinterUtils.trace();
                    Thread.sleep(100);
                }

                printing = true;
            }
        } catch (Exception e) {
            PrinterUtils.log(true, "HPRTPrinter", "print interrupted");
            return false;
        }

        try{
            // printing must be cleared on every early return or later print calls would wait
            // forever.
            if (print.rows == null) {
                PrinterUtils.log(true, "HPRTPrinter", "no rows to print exception");
                printing = false;
                return false;
            }
            int linesPrinted = 0;
            for (PrintJob.Row row : print.rows)
            {
                switch (row.command)
                {
                    case 0:

                        // do we need to reset to avoid overflow?
                        linesPrinted++;
                        // Every text row counts, empty ones too, so the buffer reset fires on the
                        // 21st text row and the count restarts.
                        if (linesPrinted > 20){
                            resetBufferAsync();
                            linesPrinted = 0;
                        }
                        if (PrinterUtils.isEmpty(row.text)) continue;
                        java.lang.String origText = row.text;
                        // Style 1 sets mode bit 1; textSize 0 uses font 30, textSize 2 uses font
                        // 45 and sets bit 8, any other size uses font 35.
                        Boolean compressMode = (row.style == 1);
                        int otherModes = 0;
                        if (compressMode) otherModes |= 1;
                        java.lang.String fontSize;
                        switch (row.textSize) {
                            case 0:  fontSize = "30"; break;
                            case 2:  fontSize = "45"; otherModes |= 8; break;
                            default: fontSize = "35"; break;
                        }

                        // If the formatted text fits in 48 columns it is printed as one label;
                        // otherwise it is converted to the charset, wrapped at 48 and each line is
                        // printed and aligned on its own.
                        java.lang.String text = PrinterUtils.formatText(origText, 48);
                        if (text.length() <= 48) {
                            int align = 0;
                            // Alignment 2 pads right, 1 or 3 centre; for a 30-character line,
                            // right gives 18 columns (x = 216) and centre gives 9 columns (x =
                            // 108).
                            if (row.alignment == 2 && text.length() < 48) {
                                align = 48 - text.length();
                            } else if ((row.alignment == 1 || row.alignment == 3) && text.length() < 48) {
                                align = (48 - text.length()) / 2;
                            }

                            // the character offset becomes a horizontal position of 12 units per character
                            CpclPrinter.sendCommand(java.lang.String.valueOf(align * 12), "200", "200", fontSize, "1");
                            CpclPrinter.printLabel(CpclPrinter.emptyText, "0", "0", PrinterUtils.convertText(text, charsetName), otherModes);
                            CpclPrinter.printFeed();
                        } else {
                            java.lang.String[] output = PrinterUtils.wrapText(PrinterUtils.convertText(text, charsetName), 48).split("\n");
                            for (int i = 0; i < output.length; i++) {
                                java.lang.String line = output[i];
                                int align = 0;

                                if (row.alignment == 2 && line.length() < 48) {
                                    align = 48 - line.length();
                                } else if ((row.alignment == 1 || row.alignment == 3) && line.length() < 48) {
                                    align = (48 - line.length()) / 2;
                                }

                                CpclPrinter.sendCommand(java.lang.String.valueOf(align * 12), "200", "200", fontSize, "1"); 
                                CpclPrinter.printLabel(CpclPrinter.emptyText, "0", "0", line, otherModes);
                                CpclPrinter.printFeed();
                            }
                        }
                        break;
                    case 1:
                        try {
                            if (PrinterUtils.isEmpty(row.text)) continue;
                            Bitmap map = PrinterUtils.loadBitmap(context, row.text);
                            if (map == null) continue;

                            // Alignment 0 allows 560 units of width, any other alignment 280.
                            int max = row.alignment == 0 ? 560 : 280;

                            int imgWidth = max;
                            // Integer arithmetic: a 400x300 bitmap at width 560 gives 560*300/400
                            // = 420, then 420/8 = 52, shifted to 416.
                            int imgHeight = (int)Math.floor(max * map.getHeight() / map.getWidth() / 8 ) << 3; // make a multiple of 8

                            int heightLimit = 240;
                            // Continuing the example, 416 exceeds 240, so width becomes
                            // 560*240/416 = 323 and height 240.
                            if (imgHeight > heightLimit) {
                                // rescale image to fit with limit
                                int factor = (max * heightLimit) / imgHeight;
                                imgHeight = heightLimit;
                                imgWidth = factor;
                            }

                            Bitmap scaledMap = PrinterUtils.scaleBitmap(map, imgWidth, imgHeight); 
                            if (scaledMap == null) continue;
                            Bitmap grayed = PrinterUtils.toGrayscale(scaledMap);

                            // Waits for any pending buffer reset before sending image data.
                            while (bufferBusy.get()) {
                                Thread.sleep(250);
                            }
                            PrinterUtils.trace();
                            int res = CpclPrinter.printBitmap(grayed);
                            if (res < 0) {
                                PrinterUtils.log(true, "HPRTPrinter", "print image failed");
                            }

                            // Marks the buffer busy after the image so the next image or barcode
                            // row waits for it.
                            resetBufferAsync();

                        } catch (Exception e) {
                            PrinterUtils.log(true, "HPRTPrinter", "print bitmap exception " + e.getMessage());
                        }
                        break;
                    // Each of the 48 spaces is replaced by the string decode returns, with the
                    // length argument taken from the jump tap timeout shifted right by 16, plus
                    // one.
                    case 2:
                        // a full 48-column line of a single repeated character
                        CpclPrinter.printText(java.lang.String.format("%48s", " ").replace(" ",
                                decode(new int[]{-1649518543, -1404241949}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern()));
                        break;
                    case 3:
                        java.lang.String newLine = "\n";
                        CpclPrinter.printText(newLine);
                        break;
                    // Codes 4 and 7 both print row.text as a barcode using the type and code value
                    // held in CpclPrinter, after waiting for the buffer and then marking it busy
                    // again.
                    case 4:
                    case 7:
                        if (PrinterUtils.isEmpty(row.text)) continue; //skip as we dont print anything
                        try {
                            while (bufferBusy.get()){
                                Thread.sleep(250);
                            }
                            CpclPrinter.sendCommand("0", "200", "200", "50", "1");
                            CpclPrinter.sendRawCommand(CpclPrinter.barcodeType, CpclPrinter.codeValue, "1", "1", "50", "0", "0", row.text);
                            CpclPrinter.printFeed();
                            resetBufferAsync();
                        } catch (Exception e){
                            PrinterUtils.log(true, "HPRTPrinter", "print barcode exception " + e.getMessage());
                        }
                        break;
                    // Codes 5 and 6 are accepted and print nothing.
                    case 5:
                    case 6:
                        break;
                    default:
                        PrinterUtils.log(true, "HPRTPrinter", "print unknown command ");
                        break;
                }
            }
            // A BufferResetTask for this printer with 3000 runs on a new thread after every job;
            // the failure path below starts one too, after clearing printing.
            new Thread(new BufferResetTask(this, 3000)).start();
        } catch(Exception e){
            PrinterUtils.log(true, "HPRTPrinter", "print exception " + e.getMessage());
            printing = false;
            new Thread(new BufferResetTask(this, 3000)).start();
            return false;
        }
        // result is never changed, so a job that reaches this point returns true even when single
        // rows logged errors.
        printing = false;
    
        return result;
    }

    @Override
    public final Boolean checkStatus() {
        return Boolean.FALSE;
    }

    @Override
    public final Boolean update() {
        return Boolean.FALSE;
    }

    private void resetBufferAsync() {
        // marks the buffer as busy and releases it again after one second
        if (bufferBusy.compareAndSet(false, true)) {
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        Thread.sleep(1000);
                        bufferBusy.set(false);
                        Thread.sleep(250);
                    } catch(InterruptedException e) {
                        PrinterUtils.log(true, "HPRTPrinter", "setBufferDelay Interrupted");
                        // The flag is cleared on interruption too, so loops polling bufferBusy
                        // still finish.
                        bufferBusy.set(false);
                    }
                }
            }).start();
        }
        else {
            PrinterUtils.trace();
        }
    }

    @Override
    public final PrinterConnection init(Context ctx, BluetoothDevice device, int deviceType) {

        PrinterUtils.trace();
        PrinterUtils.setDeviceType(deviceType);

        this.context = ctx;
        // Flags are filled only when null, so calling init again keeps the current state and the
        // same bufferBusy object, while device and address are replaced.
        if (printing == null) printing = false;
        if (connected == null) connected = false;
        if (statusReporter == null) {
            statusReporter = new StatusReporter(this.context);
        }
        
        this.device = device;
        // device must not be null here.
        deviceAddress = device.getAddress();

        if (bufferBusy == null) bufferBusy = new AtomicBoolean(false);
        
        return self;
    }

    /**
     * Cloned at each decode call, so prepareKey never receives this shared array itself.
     */
    private final static int[] keys = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    
    /**
     * Reads data two ints at a time, splits each into two 16-bit chars, runs 16 Feistel rounds
     * that XOR the left half with a round key and fold feistel of it into the right half, undoes
     * the last swap, XORs in key[16] and key[17], and writes four chars per block. data needs an
     * even length and len may not exceed twice its length.
     */
    private static java.lang.String decode(int[] data, int len) {
        // index, left and right are shared static fields of CipherState, so the whole pass holds
        // its lock.
        synchronized (CipherState.lock) {
            char[] buf = new char[4],
                   d = new char[data.length << 1];
            int[] key = keys.clone();
            CipherState.index = 0;
            while (CipherState.index < data.length) {
                buf[0] = (char)(data[CipherState.index] >> 16);
                buf[1] = (char)data[CipherState.index];
                buf[2] = (char)(data[CipherState.index + 1] >> 16);
                buf[3] = (char)data[CipherState.index + 1];
                CipherState.left = (buf[0] << 16) + buf[1];
                CipherState.right = (buf[2] << 16) + buf[3];
                CipherState.prepareKey(key);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.feistel(CipherState.left ^= key[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ key[16];
                CipherState.left ^= key[17];
                int e1 = CipherState.left,
                    e2 = CipherState.right;
                buf[0] = (char)(CipherState.left >>> 16);
                buf[1] = (char)CipherState.left;
                buf[2] = (char)(CipherState.right >>> 16);
                buf[3] = (char)CipherState.right;
                // prepareKey runs before and after each block on the cloned key.
                CipherState.prepareKey(key);
                d[CipherState.index << 1] = buf[0];
                d[(CipherState.index << 1) + 1] = buf[1];
                d[(CipherState.index << 1) + 2] = buf[2];
                d[(CipherState.index << 1) + 3] = buf[3];
                CipherState.index += 2;
            }
            // Only the first len chars of the output are kept.
            return new java.lang.String(d, 0, len);
        }
    }

    @Override
    public final void destroy() {}
}
