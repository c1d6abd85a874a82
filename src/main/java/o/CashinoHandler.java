/*
 * Keeps one Bluetooth receipt-printer link and turns print jobs into printer commands. init stores
 * the context and device, builds a ConnectionHandler on the main looper and gets the shared
 * BluetoothReader; init must run before connect or print. connect starts the reader and
 * PrinterStatusThread, opens the link by address and reports the result through StatusReporter.
 * print waits until no other print is running and connects if needed. It then sends a one-byte
 * test write and walks the job rows through PrinterBitmapUtil, or passes the job to
 * VerifyPrinterTask when that write fails. ConnectionHandler and VerifyPrinterTask read and write
 * connectedState, errorFlag, context, statusReporter and deviceAddress directly.
 */
package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewConfiguration;

import common.PrinterStatusThread;

/**
 *
 * bluetooth printer - connection
 *
 */
public final class CashinoHandler implements PrinterConnection {
    // keys for the string cipher
    private static char key0 = '\u4124';
    private static char key1 = '\u5a24';
    private static char key2 = '\u454b';
    private static char key3 = '\ud0c3';

    /**
     * Set and cleared only by ConnectionHandler, so the printerError and STATUS_NORMAL broadcasts
     * go out once per change instead of on every status message.
     */
    Boolean errorFlag;
    Context context;
    java.lang.String deviceAddress ;
    /**
     * Volatile because connect, disconnect, destroy and VerifyPrinterTask write it from different
     * threads.
     */
    volatile Boolean connectedState ;
    /**
     * Created lazily, either in connect or in VerifyPrinterTask's failure path, because it needs a
     * context that is only known after init.
     */
    StatusReporter statusReporter = null ;
    // connection handler
    private Handler handler ;
    // current connection
    private BluetoothReader connectionThread;
    // wide printer (longer lines, wider images)
    private Boolean wideMode ;
    // device
    private  BluetoothDevice device;
    // print in progress
    private volatile Boolean printingFlag ;
    // connect in progress
    private volatile Boolean connectedFlag ;
    private int codePage ;  // 22, 33 or 42
    private java.lang.String charset ;
    private java.lang.String lastMessage ;
    /**
     * Returned by init so callers can chain calls on the same instance.
     */
    private CashinoHandler self ;


    /**
     * printingFlag and connectedFlag stay null until init runs; connect and print unbox them, so
     * they must not be called first.
     */
    public CashinoHandler() {

       connectedState = false ;
       handler  = null ;
       errorFlag = false ;
       wideMode = false ;
       lastMessage = "" ;
       charset = "ISO-8859-8" ;
       codePage = 42 ;
       deviceAddress=null ;
       self = this ;
    }

      /**
       *
       *  Initialize with the device (creates the handler)
       *
       */
   @Override
   public final PrinterConnection init(Context context, BluetoothDevice device, final int hms) {
        try {
            PrintUtils.trace();
            PrintUtils.setLogLevel(hms);
            this.context = context ;
            // set default printer state
            if (printingFlag==null)
                printingFlag = Boolean.FALSE;
        } catch (Exception e) {
            throw e ;
        }
        // The null checks keep the flag values across repeated init calls, so a second init does
        // not reset a print or connect that is already running.
        if (connectedFlag==null)
            connectedFlag = Boolean.FALSE;
        // create handler
        if (handler==null)
          handler = new ConnectionHandler(this,Looper.getMainLooper());
        this.device = device;
        deviceAddress = device.getAddress() ;
        // get connection thread
        connectionThread = BluetoothReader.getInstance();
        // connectionThread is the shared BluetoothReader instance; connect starts it the first
        // time it finds it not alive.
        return self ;
    }

    /**
     *
     * get current connection state of printing device
     *
     */
   @Override
   public final Boolean isConnected() {
       PrintUtils.trace();
       return connectedState ;
   }

    /**
     *  connect to  device (using handler)
     *
     */
   @Override
   public final Boolean connect(Context context) {
        Boolean connectOK = false;
        PrintUtils.trace();

     // connectedFlag is a reentry guard: a second connect while one is running returns false at
     // once rather than waiting for the result.
     if (connectedFlag) {
           return false ;
       }

       connectedFlag=true ;
       this.context = context;

       // Both flags are cleared before this early return so that a later connect, after init, can
       // proceed.
       if (handler==null) {
           PrintUtils.log(true, "",
                   "connect to device without init - exit");
           connectedState = false;
           connectedFlag = false;
           return false;
       }

       if (statusReporter==null)
           statusReporter = new StatusReporter(this.context)  ;

       try {
           if (!connectionThread.isAlive()) connectionThread.start();

           // When already connected, the guard is released and true is returned without starting
           // the status thread or sending a status report.
           if (connectedState) {
               connectedFlag = false;
               return true;
           }

           // The status thread posts its messages to the handler, where ConnectionHandler reacts
           // to them; it is started only if not already alive.
           Thread th = PrinterStatusThread.getInstance(handler);
           if (!(th.isAlive())) th.start();

           java.lang.String addr = device.getAddress();
           java.lang.String name = device.getName();
           // A device name containing "III" or "3" turns on wide mode (47-character lines,
           // 576-pixel images); nothing in this class sets it back to false.
           if (  !PrintUtils.isEmpty(name)
                   && (name.contains("III")
                   || name.contains("3")) ) wideMode = true;

           // After a successful link the status thread is disabled and a single status check is
           // sent.
           connectOK = BluetoothReader.connect(addr);
           if(connectOK) {
               PrinterStatusThread.disable();
               PrinterStatusThread.sendCheck();
           }
           else {
               PrintUtils.trace();
           }
           connectedState = connectOK;

        } catch ( Exception e) {
            PrintUtils.log(true,"",
                    "connectToDevice exception "+e.getMessage());
            connectedState = false;
        }

            // A status report goes out after every attempt that reaches this point, whether it
            // succeeded or threw.
            if (!connectedState)
                statusReporter.report("BlueToothConnectionStatus" , "BlueToothNotConnected" ,deviceAddress);
            else
                statusReporter.report("BlueToothConnectionStatus" , "BlueToothConnected" ,deviceAddress);

       connectedFlag=false ;
        return connectOK;

    }

  /**
   *
   *  set the text language: selects charset and code page
   *
   */
  @Override
  public final void setLanguage(java.lang.String message) {
    // A null or empty message returns early, so the previous charset and code page stay in effect.
    if ( PrintUtils.isEmpty(message)) return;

    // Stored for PrintUtils.convert and wrapLines, which print passes it to for every text row.
    lastMessage = message ;

    if (message.equals("")) {
        charset = "ISO-8859-6";
        codePage = 22;
      } else {
        charset = "ISO-8859-8" ;
        if (device.getName().equals("")) codePage = 33; else codePage = 42 ;
    }
    // Applied at once; print applies codePage again before each text row.
    PrinterBitmapUtil.setFontMode(codePage);
    PrintUtils.trace();

  }

   @Override
   public final void disconnect() {
    // Only re-enables the status thread and clears connectedState; the BluetoothReader link is
    // closed in destroy, not here.
    PrintUtils.trace();
    try {
        PrinterStatusThread.enable();
     } catch ( Exception e) {
        PrintUtils.log(true,"", "disconnect exception "+e.getMessage());
        connectedState = false;
        return;
    }
    connectedState = false;
  }

    /**
     *
     * end service
     */
  @Override
  public final void destroy() {
      PrintUtils.trace();
      try {
          PrinterStatusThread.release();
          BluetoothReader.release();
          BluetoothReader.close();

          // With handler null, a later connect returns false until init builds a new handler.
          if (handler!=null) handler = null ;
       }
      catch ( Exception e) {
          PrintUtils.log(true,"" , "onDestroy exception "+e.getMessage());
        }
      connectedState = false;

  }

    /**
     *
     *  print supplied job
     */
  @Override
  public final Boolean print(Context context, PrintJob job) {
        PrintUtils.trace();
        if (job==null) return false;
        this.context = context ;
        java.lang.String receiptLine, text ;
        int lineLength ;
        int lineSpacing;
        // localJob holds the job's rows; it is what the loop iterates and what VerifyPrinterTask
        // receives for a retry.
        PrintJob localJob  = new PrintJob(job.rows);

        // The wait polls every 100 ms until no other print holds printingFlag; an interrupt during
        // the wait returns false without printing.
        try {
            while (printingFlag) Thread.sleep(100);
            printingFlag=true;
        } catch ( Exception e) {
            PrintUtils.log(true,"" , "print interrupted");
            return false;
        }

        // connect to device
        if ( !isConnected()) connect(this.context);

        lineSpacing = (wideMode && !device.getName().contains("")) ? 10 : 35;
        // For example, wide mode gives 47 characters per line and normal mode gives 31.
        lineLength = wideMode ? 47 : 31;

        try {
            PrinterStatusThread.enable();
            PrinterBitmapUtil.sendInit();
            // If the test write fails, VerifyPrinterTask retries after one second on its own
            // thread, and this call still returns true with nothing printed yet.
            if (!PrinterBitmapUtil.requestWithRetry(new byte[1])) { // test write; on failure check the printer and retry later
                PrintUtils.trace();
                java.lang.Runnable runnable = new  VerifyPrinterTask (this ,localJob);
                new Thread(runnable).start();
                printingFlag = false ;
                return true ;
            }

            for (PrintJob.Row line : localJob.rows) {
                switch (line.command) {
                    case 0:  // text
                        if (PrintUtils.isEmpty(line.text)) break;
                        text = line.text;
                        // Text sizes 0, 1 and 2 all give 47 or 31 characters; any other size keeps
                        // the length left by the previous row.
                        lineLength = line.textSize == 0 ? (wideMode ? 47 : 31) : (line.textSize == 1) ? (wideMode.booleanValue() ? 47 : 31) : (line.textSize == 2) ? (wideMode.booleanValue() ? 47 : 31) : lineLength;
                        // Only size 2 is sent as enlarged text (1); every other size prints at 0.
                        int textSize = line.textSize == 2 ? 1 : 0;
                        // Alignment 0 maps to 0, 1 and 3 map to 1, and any other value maps to 2.
                        int align = line.alignment == 0 ? 0 : (line.alignment == 1) ? 1 : line.alignment == 3 ? 1 : 2;
                        // style flags
                        int fontStyle = line.style == 1 ? 8 : 0;
                        // A row has one style value, so at most one flag is set: style 1 gives 8,
                        // 2 gives 0x80, 3 gives 0x100.
                        fontStyle = line.style == 2 ? (fontStyle | 0x80) : fontStyle;
                        fontStyle = line.style == 3 ? (fontStyle | 0x100) : fontStyle;
                        PrinterBitmapUtil.setFontMode(codePage);
                        PrinterBitmapUtil.setAlignment(align);
                        PrinterBitmapUtil.resetPrinter();
                        PrinterBitmapUtil.setSpacing(lineSpacing);
                        // If the formatted line still exceeds lineLength, wrapLines splits the
                        // converted text into sections of that width before printing.
                        receiptLine = PrintUtils.formatLine(text, lineLength);
                        if ((receiptLine).length()<=lineLength) {
                            PrinterBitmapUtil.printStyledText(PrintUtils.convert(receiptLine,lastMessage)
                                    + "\n", charset, textSize, fontStyle);
                        } else {  // sections
                          PrinterBitmapUtil.printStyledText(
                                PrintUtils.wrapLines(PrintUtils.convert(receiptLine,lastMessage),lineLength,lastMessage)
                                        + "\n",charset, textSize, fontStyle);
                        }
                        break;
                    case  1: //  image
                        try {
                            if (!PrintUtils.isEmpty(line.text)) {
                                Bitmap bitmap = PrintUtils.loadBitmap(context, line.text);
                                // Alignment 0 prints the image at full paper width (576 or 384
                                // pixels); any other alignment prints it 100 pixels wide.
                                int bitmapWidth = line.alignment == 0 ? (wideMode ? 576 : 384) : 100;
                                // A null or zero-width bitmap is skipped, and image errors are
                                // logged here so the rows after it still print.
                                if (bitmap != null && bitmap.getWidth() > 0)
                                    PrinterBitmapUtil.printBitmap(bitmap, bitmapWidth);
                            }
                        } catch ( Exception e) {
                            PrintUtils.log(true,"" , "print bitmap exception "+e.getMessage());
                        }
                        break;
                    case  2 :   // divider
                        // Dividers always use the full line width and reset lineLength, which
                        // later text rows with other sizes inherit.
                        if ( wideMode ) lineLength = 47; else lineLength = 31;
                        PrinterBitmapUtil.setAlignment(1);
                        PrinterBitmapUtil.resetPrinter();
                        PrinterBitmapUtil.setSpacing(lineSpacing);
                        PrinterBitmapUtil.printStyledText(java.lang.String.format("%"+lineLength+"s", " ").replace(" ",
                                decrypt(new char[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern())
                                + "\n","ISO-8859-8",0,0);
                        break;
                    case 3 : // feed
                        PrinterBitmapUtil.flushBuffer();
                        break;
                    // Rows 4 and 7 send line.text through printGbkText without setting alignment,
                    // spacing or charset first.
                    case 4 :
                    case 7 :
                        PrinterBitmapUtil.printGbkText(line.text);
                        break;
                    case 5 : // dotted divider
                        if ( wideMode ) lineLength = 47; else lineLength = 31;
                        // A dotted divider is lineLength dots followed by a buffer flush, so it is
                        // emitted at once.
                        PrinterBitmapUtil.printStyledText(java.lang.String.format("%" + lineLength + "s", " ").replace(" ",".")+ "\n","ISO-8859-8",0,0);
                        PrinterBitmapUtil.flushBuffer();
                        break;
                    default:
                       break;
                     }
            }
            // Matches the enable call made before the rows were sent.
            PrinterStatusThread.disable();

        } catch ( Exception e) {
            // Any exception stops the remaining rows, releases printingFlag and disables the
            // status thread before returning false.
            PrintUtils.log(true,"" , "print exception "+e.getMessage());
            printingFlag=false;
            PrinterStatusThread.disable();
            return false;
          }
        printingFlag=false;
        return true ;
    }

  /**
   * checkStatus and update always return false, and flush does nothing.
   */
  @Override
  public final Boolean checkStatus() {
        return false ;
    }

  @Override
  public final Boolean update() {
        return false ;
    }

  @Override
  public final void flush() {
  }

    /**
     * decodes an encrypted string (two chars per block)
     */
  private static java.lang.String decrypt(char[] data, int length) {
        java.lang.String result;
        // The lock is needed because StringCipher.index is a shared static cursor that any
        // concurrent decrypt call would also move.
        synchronized (StringCipher.lock) {
            char[] out = new char[data.length];
            StringCipher.index = 0;
            char[] block = new char[2];
            // Characters are taken in pairs, so data must have an even length; an odd length would
            // read past the end at index + 1.
            while (StringCipher.index < data.length) {
                block[0] = data[StringCipher.index];
                block[1] = data[StringCipher.index + 1];
                int sum = 58224;
                // Each pair goes through 16 rounds with key0 to key3; sum starts at 58224 and
                // drops by 40503 per round, and the compound assignments keep every result within
                // 16-bit char range.
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                out[StringCipher.index] = block[0];
                out[StringCipher.index + 1] = block[1];
                StringCipher.index += 2;
            }
            result = new java.lang.String(out, 0, Math.min(length, out.length)); // the data is not in the source: the text ends where it ends
        }
        return result;
    }
}
