/*
 * Drives the terminal's receipt printer through one of two back ends chosen when it is opened. One
 * is native calls through PrinterInterface, with currentID 0. The other is a bound remote adapter
 * service, with currentID 1, used on three listed models. getInstance lazily creates a single
 * instance and caches the model string, which open and checkNotOpened then compare. Each print
 * operation checks that the device is open, brackets its writes with begin and end (which act only
 * on the native path), turns a Format's key/value pairs into printer commands, then sends the
 * payload through printData. Bitmaps go to a margin-aware helper on the native path; on the
 * adapter path they are packed into a one-bit raster command sent in fixed-size chunks.
 */
package com.meltatia.sdk.printer.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.meltatia.DeviceException;
import com.meltatia.apiadapter.aidl.IApiAdapterService;
import com.meltatia.jniinterface.PrinterInterface;
import com.meltatia.printer.Format;
import com.meltatia.printer.PrinterDevice;
import com.meltatia.sdk.common.Common;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.impl.POSTerminalImpl;
import com.meltatia.sdk.printer.html.PrinterBitmapUtil;
import com.meltatia.sdk.printer.html.PrinterHtmlListener;
import com.meltatia.sdk.printer.html.PrinterHtmlUtil;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.ByteUtil;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.StringUtility;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import lombok.SneakyThrows;

/**
 * Most printing methods lock on this instance, so they run one at a time; queryStatus,
 * getDefaultParameters, queryESC, the HTML methods and queryVoltage take no lock.
 */
public class PrinterDeviceImpl extends AbstractDevice implements PrinterDevice {
    /**
     * Largest single write partPrint makes on the adapter path; for example, 12000 bytes goes out
     * as writes of 5400, 5400 and 1200.
     */
    private static final int PART_LENGTH = 5400;
    /**
     * Dot width used for alignment padding and for the raster width in printBitImage. It is static
     * and not final, so opening on an adapter model raises it to 576 for every later use; nothing
     * shown sets it back.
     */
    private static int INTERNAL_PRINTEER_WIDTH = 384; // in pixels
    /**
     * Held here once getInstance creates it, and returned by each later call.
     */
    private static PrinterDevice                                       instance;

    protected PrinterDeviceImpl() {
    }

    /**
     * Set from Common.getModel only when getInstance first creates the instance, so the model
     * comparisons in open and checkNotOpened see an empty string before that.
     */
    private static String                                              model   = "";
    private static final String                                        TAG     = "PrinterDeviceImpl";

    /**
     * Synchronized on the class, so concurrent first calls still create one instance and read the
     * model once.
     */
    public static synchronized PrinterDevice getInstance() {
        if (instance == null) {
            model = Common.getModel();
            instance = new PrinterDeviceImpl();
        }
        return instance;
    }

    @SneakyThrows
    @Override
    public void checkNotOpened() {
        super.checkNotOpened();
        if (model.equalsIgnoreCase("D3") || model.equalsIgnoreCase("W22")|| model.equalsIgnoreCase("rk3288")) {
            if (apiAdapterService == null) {
                waitUntilNotifyOrTimeout(3000);
                if (apiAdapterService == null) {
                    throw new DeviceException(-2, "bind apiAdapterService failed,"
                            + "apiAdapterService =" + apiAdapterService);
                }
            }
        }
    }

    /**
     * Uses logical ID 0, the only ID that open(int) acts on.
     */
    @Override
    public void open() {
        synchronized (this) {
            open(0);
        }
    }

    /**
     * Called back by bindService with the service binder, which it wraps as IApiAdapterService and
     * opens with a fresh Binder token. If getInterfaceDescriptor throws, the field stays null and
     * checkNotOpened later throws after its wait. Disconnection changes nothing, so the old
     * reference stays in place.
     */
    class AdapterConnection implements ServiceConnection {

        private AdapterConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                Debug.debug("<<<<<printer PrinterConnection onServiceConnected + service="
                        + service.getInterfaceDescriptor());
                apiAdapterService = IApiAdapterService.Stub.asInterface(service);
                apiAdapterService.open(new Binder());
                Debug.debug("printer onServiceConnected IPrintApi = " + apiAdapterService + ">>>>>");
            } catch (RemoteException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

    }

    /**
     * Created on the first bind and reused, so close unbinds the same connection object that
     * bindService received.
     */
    private AdapterConnection apiAdapterConn;
    private IApiAdapterService apiAdapterService;
    /**
     * Package and class of the explicit intent that starts and binds the adapter service.
     */
    private final String PACKAGE_NAME  = "com.wizarpos.apiadapter";
    private final String SERVICE_NAME  = "com.wizarpos.apiadapter.service.MainService";

    /**
     * Starts the service, then binds it with BIND_AUTO_CREATE. isOpened takes bindService's
     * result, and false throws -6. Binding finishes asynchronously, so apiAdapterService is filled
     * in later by AdapterConnection.
     */
    @SneakyThrows
    private void bindAdapterAidl() {
        Debug.debug("<<<<<printer bindPrinterAidl");
        Context context = POSTerminalImpl.getAndoridContext();
        Intent intent = new Intent();
        intent.setClassName(PACKAGE_NAME, SERVICE_NAME);
        context.startService(intent);
        if (apiAdapterConn == null) {
            apiAdapterConn = new AdapterConnection();
        }
        isOpened = context.bindService(intent, apiAdapterConn, Context.BIND_AUTO_CREATE);
        if (isOpened == false) {
            throw new DeviceException(-6, "bind PrintApiService failed," + "PrintApiService ="
                    + apiAdapterService);
        }
        Debug.debug("printer bindPrinterAidl>>>>>");
    }

    /**
     * After the base-class check, only logicalID 0 does anything; any other value only logs and
     * leaves isOpened and currentID unchanged.
     */
    @Override
    public void open(int logicalID) {
        synchronized (this) {
            Debug.debug("<<<<<printer open:" + logicalID);
            checkOpened();
            if (logicalID == 0) {
                if (model.equalsIgnoreCase("D3") || model.equalsIgnoreCase("W22")|| model.equalsIgnoreCase("rk3288")) {
                    // these models print through the api adapter service
                    isOpened = true;
                    // currentID 1 sends every later operation down the adapter branches; this
                    // branch sends no resetFormat clear command.
                    currentID = 1;
                    INTERNAL_PRINTEER_WIDTH = 576;
                    // Sets isOpened again from the bind result, replacing the true set just above.
                    bindAdapterAidl();
                    Debug.debug("printer open>>>>>");
                } else {
                    // A negative result throws before any state changes, so a failed native open
                    // leaves the device closed.
                    int ret = PrinterInterface.open();
                    if (ret < 0) {
                        this.throwsExceptionByErrorResult(ret);
                    } else {
                        isOpened = true;
                        currentID = logicalID;
                        // Sends the clear command so formatting left by an earlier session does
                        // not carry over.
                        resetFormat();
                    }
                }
            } else {
                Debug.debug("printer open,logicalID not support =" + logicalID + ">>>>>");
            }
            Debug.debug("printer open,model=" + model + ",logicalID=" + logicalID
                    + ",currentID =" + currentID + " >>>>>");
        }

    }

    /**
     * close printer device
     */
    @Override
    public void close() {
        // currentID picks the back end to close. isOpened is cleared before the result is checked,
        // so a failed close still leaves the object closed and able to reopen.
        synchronized (this) {
            Debug.debug("<<<<<printer close");
            this.checkNotOpened();
            // Stays -1 if the adapter close throws RemoteException, in which case unbind is
            // skipped and the method throws with -1.
            int ret = -1;
            if (currentID == 0) {
                ret = PrinterInterface.close();
            } else if (currentID == 1) {
                try {
                    ret = apiAdapterService.close();
                    Context context = POSTerminalImpl.getAndoridContext();
                    context.unbindService(this.apiAdapterConn);
                } catch (RemoteException e) {
                }
            }
            isOpened = false;
            if (ret < 0) {
                this.throwsExceptionByErrorResult(ret);
            }
            Debug.debug("printer close>>>>>");
        }
    }

    @Override
    public void cancelRequest() throws DeviceException {
        // Always throws -2, whatever the state.
        throw new DeviceException(-2);
    }

    /**
     * method to print text with format
     * 
     * @param format
     *            : support all key=value formats of Format.java
     * @param text
     *            : the content to print
     */
    @Override
    public void printText(Format format, String text) throws DeviceException {
        synchronized (this) {
            printText(format, text, false);
        }
    }

    /**
     * method to print text with default format
     * 
     * @param text
     *            : the content to print
     */
    @Override
    public void printText(String text) throws DeviceException {
        synchronized (this) {
            printText(null, text, false);
        }
    }

    /**
     * method to print text with last line feed
     * 
     * @param text
     *            : the content to print
     */
    @Override
    public void printlnText(String text) throws DeviceException {
        synchronized (this) {
            printText(null, text, true);
        }
    }

    /**
     * method to print text with last line feed
     * 
     * @param format
     *            : support all key=value formats of Format.java
     * @param text
     *            : the content to print
     */
    @Override
    public void printlnText(Format format, String text) throws DeviceException {
        synchronized (this) {
            printText(format, text, true);
        }
    }

    /**
     * Returns printCommand's value: the native write count, 0 after an adapter write, or -1 if the
     * remote write fails. end runs in finally, so the native session is closed even when the write
     * throws.
     */
    @Override
    public int sendESCCommand(byte[] command) {
        synchronized (this) {
            Debug.debug("<<<<<printer sendESCCommand");
            this.checkNotOpened();
            this.checkNull(command);
            int len;
            try {
                this.begin();
                len = this.printCommand(command);
            } finally {
                this.end();
            }
            Debug.debug("printer sendESCCommand>>>>>");
            return len;
        }
    }

    /**
     * Reduces the status to 1 or 0. On the native path, 0 gives 0, a positive status gives 1 and a
     * negative one throws. On the adapter path the mapping is reversed: any nonzero status gives
     * 0, 0 gives 1, and a RemoteException leaves 1.
     */
    @Override
    public int queryStatus() {
        Debug.debug("<<<<<printer queryStatus");
        this.checkNotOpened();
        int ret = 1;
        if (currentID == 0) {
            int status = PrinterInterface.queryStatus();
            if (status < 0) {
                this.throwsExceptionByErrorResult(status);
            } else if (status == 0) {
                ret = 0;
            }
        } else if (currentID == 1) {
            try {
                if (apiAdapterService.queryStatus() != 0) {
                    ret = 0;
                }
            } catch (RemoteException e) {
            }
        }
        Debug.debug("printer queryStatus>>>>>");
        return ret;
    }

    /**
     * cut paper
     */
    @Override
    public void cutPaper()  {
        synchronized (this) {
            Debug.debug("<<<<<printer cutPaper");
            this.checkNotOpened();
            try {
                this.begin();
                // Wraps the cut command bytes in a begin/end session on the native path; on the
                // adapter path they are written straight to the service.
                this.printData(PrinterCommand.getCmdCutPaper());
            } finally {
                this.end();
            }
            Debug.debug("printer cutPaper>>>>>");
        }
    }

    /**
     * method to print image with format
     * 
     * @param format
     *            : Bitmap width will be the same as width of paper if less
     *            parameter
     * @param bitmap
     *            : the content to display
     */
    @Override
    public void printBitmap(Format format, Bitmap bitmap) {
        // On the adapter path the format is ignored and the bitmap is recycled after printing. On
        // the native path, a given format first resets the text settings to defaults, and only its
        // align value is then used, as a left margin.
        synchronized (this) {
            Debug.debug("<<<<<printer printBitmap");
            this.checkNotOpened();
            this.checkNull(bitmap);
            if (currentID == 0) {
                try {
                    this.begin();
                    if (format != null) {
                        this.setTextFormat(this.getDefaultParameters());
                    }
                    int bitMarginLeft = 0;
                    // The top margin is always 0.
                    int bitMarginTop = 0;
                    if (format != null && format.getParameter("align") != null) {
                        String align = format.getParameter("align").toUpperCase();
                        // left margin derived from the alignment
                        if (align.equals("RIGHT")) {
                            int padding = INTERNAL_PRINTEER_WIDTH - bitmap.getWidth();
                            bitMarginLeft = padding <= 0 ? 0 : padding;
                        }
                        if (align.equals("CENTER")) {
                            int padding = INTERNAL_PRINTEER_WIDTH - bitmap.getWidth();
                            bitMarginLeft = padding <= 0 ? 0 : padding / 2;
                        }
                    }

                    Log.e(TAG, String.format("bitMarginLeft = %s, bitMarginTop = %s", bitMarginLeft, bitMarginTop));
                    Log.e(TAG, String.format("bitmap getWidth = %s", bitmap.getWidth()));
                    PrinterBitmapUtil.printBitmap(bitmap, bitMarginLeft, bitMarginTop, true);
                } finally {
                    this.end();
                }
            } else if (currentID == 1) {
                this.printBitImage(bitmap);
            }
            Debug.debug("printer printBitmap>>>>>");
        }
    }

    private void printBitImage(Bitmap bitmap)  {
        // Packs the bitmap one bit per dot into rows of 72 bytes, which follow an 8-byte command
        // header.
        byte[] arryData = getBytesByBitmap(bitmap);
        byte[] data = new byte[arryData.length + 8];
        // Bytes per raster row of the printer's width, rounded up, as getBytesByBitmap lays each
        // row: 576 dots give 72, whatever the bitmap's width.
        int nWidth = INTERNAL_PRINTEER_WIDTH >> 3;
        if ((INTERNAL_PRINTEER_WIDTH & 0x07) > 0) {
            nWidth++;
        }
        // The height goes into two bytes, low then high: 300 rows give yL 44 and yH 1. Heights
        // over 65535 lose their high bits.
        int nHeight = bitmap.getHeight();

        data[0] = 0x1D; // cmd1
        data[1] = 0x76; // cmd2
        data[2] = 0x30; // m
        data[3] = 0; // Xm 倍率
        data[4] = (byte) nWidth; // xL
        data[5] = (byte) (nWidth >> 8); // xH

        data[6] = (byte) nHeight; // yL
        data[7] = (byte) (nHeight >> 8); // yH
        System.arraycopy(arryData, 0, data, 8, arryData.length);
        this.partPrint(data);
        // Recycles the caller's bitmap, so the caller must not draw or print it again after this
        // call.
        bitmap.recycle();
    }

    /**
     * Data of PART_LENGTH bytes or less goes out in one write; larger data is cut into PART_LENGTH
     * pieces, with the remainder as the last piece.
     */
    private void partPrint(byte[] data) {
        int yushu = data.length % PART_LENGTH;

        Debug.debug("<<<<<printer yushu : " + yushu);
        int len = 0;
        if (yushu == 0) {
            len = data.length / PART_LENGTH;
        } else {
            len = data.length / PART_LENGTH + 1;
        }

        if (data.length > PART_LENGTH) {
            for (int index = 0; index < len; index++) {
                byte[] dataPart = new byte[PART_LENGTH];
                if (index + 1 == len) {
                    dataPart = new byte[yushu];
                }
                System.arraycopy(data, index * PART_LENGTH, dataPart, 0, dataPart.length);
                printData(dataPart);
            }
        } else {
            this.printData(data);
        }
    }

    /**
     * Redraws the source onto an ARGB_8888 bitmap so each pixel takes four bytes in the copied
     * buffer, read as red, green, blue, then alpha. The pixel index i * width + j assumes no
     * padding between rows.
     */
    private byte[] getBytesByBitmap(Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        Bitmap argbBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(argbBitmap);
        canvas.drawBitmap(bitmap, new Matrix(), new Paint());
        byte[] raw = new byte[argbBitmap.getByteCount()];
        ByteBuffer buf = ByteBuffer.wrap(raw);
        argbBitmap.copyPixelsToBuffer(buf);

        // fixed row stride of 72 bytes (576 dots)
        byte[] bits = new byte[height * 72];
        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width;) {
                // Columns at or beyond the printer width are dropped rather than wrapped to the
                // next row.
                if (j >= INTERNAL_PRINTEER_WIDTH) {
                    break;
                }
                int index = i * width + j;
                int iAlpha = 0xff & raw[(index << 2) + 3];

                int iRed = 0xff & raw[(index << 2) + 0];
                int iGreen = 0xff & raw[(index << 2) + 1];
                int iBlue = 0xff & raw[(index << 2) + 2];

                // A dot is black only when alpha is above 128 and at least one colour channel is
                // below 128, so transparent or light pixels stay blank.
                if (iAlpha > 128) {
                    if (iRed < 128 || iGreen < 128 || iBlue < 128) {
                        int byteIndex = j >> 3;
                        int index2 = i * 72 + byteIndex;
                        // Bits go most significant first within each byte: column 10 of row 2 sets
                        // mask 0x20 in byte 2 * 72 + 1.
                        bits[index2] = (byte) ((0xff & bits[index2]) | (0x80 >> (j - (byteIndex << 3))));
                    }
                }
                j++;
            }
        }
        return bits;
    }

    /**
     * method to print image
     * 
     * @param bitmap
     *            : the content to display
     */
    @Override
    public void printBitmap(Bitmap bitmap) {
        // A null format means no default settings are sent and no margin is added on the native
        // path.
        synchronized (this) {
            this.printBitmap(null, bitmap);
        }
    }

    /**
     * method to print bar code
     * 
     * @param format
     *            : support all key=value formats of Format.java
     * @param type
     *            : the barcode type,UPC_A = 0; UPC_E = 1; JAN13(EAN13) = 2;
     *            JAN8(EAN8) = 3; CODE39 = 4; ITF = 5; CODABAR(NW7) = 6;
     * @param text
     *            : the content to display
     */
    @Override
    public void printBarcode(Format format, int type, String text) throws DeviceException {
        // Types 0 to 8 are accepted, and text that is null or longer than 127 characters throws -7
        // before any output. A given format first restores the defaults; its own text and HRI
        // settings are then applied by setBarcodeFormat.
        synchronized (this) {
            Debug.debug("<<<<<printer printBarcode : " + type + " & " + text);
            this.checkNotOpened();
            this.checkBarcodeType(type);
            if (text == null || text.length() > 127) {
                throw new DeviceException(-7);
            }

            try {
                this.begin();
                if (format != null) {
                    this.setTextFormat(this.getDefaultParameters());
                }
                this.setBarcodeFormat(format);

                // Uses the platform default charset, unlike printText, which uses GB2312.
                byte[] barcodeData = text.getBytes();
                StringUtility.ByteArrayToString(barcodeData, barcodeData.length);

                byte[] cmd = null;
                // Types 7 and 8 send the command, then a single length byte, then the data; types
                // 0 to 6 send the command, then the data, then a 0 terminator instead.
                if (type == 7)
                {
                    cmd = ByteUtil.concat(PrinterCommand.getBarcode(72), new byte[] { (byte) (barcodeData.length) });
                    cmd = ByteUtil.concat(cmd, barcodeData);
                } else if (type == 8)//CODE128
                {
                    // The length byte counts the generated bytes, not the original text.
                    byte[] codeC128 = ByteUtil.generateDataForCode128(barcodeData);
                    cmd = ByteUtil.concat(PrinterCommand.getBarcode(73), new byte[] { (byte) (codeC128.length) });
                    cmd = ByteUtil.concat(cmd, codeC128);
                } else {
                    cmd = ByteUtil.concat(PrinterCommand.getBarcode(type), barcodeData);
                    cmd = ByteUtil.concat(cmd, new byte[] { 0x00 });
                }
                StringUtility.ByteArrayToString(cmd, cmd.length);
                this.printData(cmd);
            } finally {
                this.end();
            }
            Debug.debug("printer printBarcode>>>>>");
        }

    }

    /**
     * Opens a native print session; on the adapter path it does nothing. When an exception from
     * end in a finally block is thrown, it replaces whatever exception the print step had thrown.
     */
    protected void begin()  {
        if (currentID == 0) {
            int ret = PrinterInterface.begin();
            if (ret < 0) {
                this.throwsExceptionByErrorResult(ret);
            }
        }
    }

    protected void end()  {
        if (currentID == 0) {
            int ret = PrinterInterface.end();
            if (ret < 0) {
                this.throwsExceptionByErrorResult(ret);
            }
        }
    }

    /**
     * On the native path, null or empty data is skipped with only a log line. On the adapter path
     * the array goes straight to the service, so null data fails at arryData.length, and
     * RemoteException is dropped, so failed remote writes go unreported.
     */
    private void printData(byte[] arryData)  {
        if (currentID == 0) {
            if (arryData != null && arryData.length != 0) {
                Debug.debug("printer printData  arryData.length=" + arryData.length + ">>>>>");
                int ret = PrinterInterface.write(arryData, arryData.length);
                if (ret < 0) {
                    this.throwsExceptionByErrorResult(ret);
                }
            } else {
                Debug.debug("printer printData  arryData == null || arryData.length == 0>>>>>");
            }
        } else if (currentID == 1) {
            try {
                apiAdapterService.write(arryData, arryData.length);
            } catch (RemoteException e) {
            }
        }
        Debug.debug("printer printData>>>>>");
    }

    /**
     * Unlike printData, it has no empty check and returns a result: the native write count, 0
     * after an adapter write, or -1 when the adapter write throws or currentID is neither 0 nor 1.
     */
    protected int printCommand(byte[] data) {
        int ret = -1;
        if (currentID == 0) {
            ret = PrinterInterface.write(data, data.length);
            if (ret < 0) {
                this.throwsExceptionByErrorResult(ret);
            }
        } else if (currentID == 1) {
            try {
                apiAdapterService.write(data, data.length);
                ret = 0;
            } catch (RemoteException e) {
            }
        }
        return ret;
    }

    /**
     * method to get default parameters
     * 
     * @return Format : the default format parameters, [Key : Value]:
     * 
     *         <pre>
     * bold : false  // font bold
     * size : medium // font size can be exta-small, small, medium, large, extra-large. (Depending on the printer models)
     * align : left  // alignment can be left, center, right.
     * inversion : false // inversion color.
     * reverse : false  //reverse color from right to left
     * </pre>
     */
    @Override
    public Format getDefaultParameters() {
        // Builds a fresh Format on each call, so a caller can change the returned object without
        // affecting later calls. The device must be open.
        Debug.debug("<<<<<printer getDefaultParameters");
        this.checkNotOpened();
        Format format = new Format();
        format.setParameter("bold", "false");
        format.setParameter("size", "medium");
        format.setParameter("align", "left");
        format.setParameter("reverse", "false");
        format.setParameter("inversion", "false");
        Debug.debug("printer getDefaultParameters>>>>>");
        return format;
    }

    /**
     * The defaults are sent before the caller's format, so keys the format leaves out fall back to
     * defaults. For example, a format holding only size=large still resets bold, align, reverse
     * and inversion. A null format sends nothing, and the printer keeps the previous settings.
     */
    private void printText(Format format, String text, boolean lastFeed) throws DeviceException {
        Debug.debug("<<<<<printer printText");
        this.checkNotOpened();
        this.checkNull(text);
        try {
            this.begin();
            if (format != null) {
                this.setTextFormat(this.getDefaultParameters());
            }
            this.setTextFormat(format);
            // GB2312 is a standard encoding that Java always recognises by that name, so the catch
            // below is not expected to fire.
            this.printData(text.getBytes("GB2312"));
            if (lastFeed) {
                this.printData(PrinterCommand.getCmdLf());
            }

        } catch (UnsupportedEncodingException e) {
            throw new DeviceException("Convert message to byte array by encoding format GB2312 failed!");
        } finally {
            this.end();
        }
        Debug.debug("printer printText>>>>>");
    }

    /**
     * Values are matched case-insensitively, and unknown values send nothing for that key. Keys
     * are applied in the order bold, reverse, inversion, size, align.
     */
    private void setTextFormat(Format format) {
        if (format == null)
            return;
        boolean isBold = false;
        String para = format.getParameter("bold");
        if (para != null) {
            String vl = para.toUpperCase();
            if (vl.equals("TRUE")) {
                this.printData(PrinterCommand.getCmdBold(1));
                isBold = true;
            } else if (vl.equals("FALSE"))
                this.printData(PrinterCommand.getCmdBold(0));
        }

        para = format.getParameter("reverse");
        if (para != null) {
            String vl = para.toUpperCase();
            if (vl.equals("TRUE")) {
                this.printData(PrinterCommand.getCmdReverse(1));
            } else if (vl.equals("FALSE")) {
                this.printData(PrinterCommand.getCmdReverse(0));
            }
        }

        para = format.getParameter("inversion");
        if (para != null) {
            String vl = para.toUpperCase();
            if (vl.equals("TRUE")) {
                this.printData(PrinterCommand.getCmdInversion(1));
            } else if (vl.equals("FALSE")) {
                this.printData(PrinterCommand.getCmdInversion(0));
            }
        }

        para = format.getParameter("size");
        if (para != null) {
            String vl = para.toUpperCase();
            if (vl.equals("EXTRA-SMALL") || vl.equals("SMALL")) {
                // Bold is read first because the small and medium sizes pick a separate command
                // when bold is on. LARGE and EXTRA-LARGE send the same command either way.
                if (isBold) {
                    this.printData(PrinterCommand.getCmdBoldFontSmall());
                } else {
                    this.printData(PrinterCommand.getCmdSmallFontCN(1));
                    this.printData(PrinterCommand.getCmdSmallFontEN(1));
                }
            } else if (vl.equals("MEDIUM")) {
                if (isBold) {
                    this.printData(PrinterCommand.getCmdBoldFontMedium());
                } else {
                    this.printData(PrinterCommand.getCmdSmallFontCN(0));
                    this.printData(PrinterCommand.getCmdSmallFontEN(0));

                }
            } else if (vl.equals("LARGE")) {
                this.printData(PrinterCommand.getCmdFontSize(17));
            } else if (vl.equals("EXTRA-LARGE")) {
                this.printData(PrinterCommand.getCmdFontSize(34));
            }
        }

        para = format.getParameter("align");
        if (para != null) {
            String vl = para.toUpperCase();
            if (vl.equals("LEFT")) {
                this.printData(PrinterCommand.getCmdAlignType(0));
            } else if (vl.equals("RIGHT")) {
                this.printData(PrinterCommand.getCmdAlignType(2));
            } else if (vl.equals("CENTER")) {
                this.printData(PrinterCommand.getCmdAlignType(1));
            }
        }
    }

    /**
     * Applies the text settings first, then maps HRI-location NONE, UP, DOWN and UP-DOWN to 0, 1,
     * 2 and 3; any other value sends nothing.
     */
    private void setBarcodeFormat(Format format) {
        this.setTextFormat(format);
        if (format == null)
            return;
        String para = format.getParameter("HRI-location");
        if (para != null) {
            String vl = para.toUpperCase();
            if (vl.equals("NONE")) {
                this.printData(PrinterCommand.getBarcodeHRILocation(0));
            } else if (vl.equals("UP")) {
                this.printData(PrinterCommand.getBarcodeHRILocation(1));
            } else if (vl.equals("DOWN")) {
                this.printData(PrinterCommand.getBarcodeHRILocation(2));
            } else if (vl.equals("UP-DOWN")) {
                this.printData(PrinterCommand.getBarcodeHRILocation(3));
            }
        }
    }

    /**
     * Accepts exactly 0 through 8 and throws -7 for everything else, including negative values.
     */
    private void checkBarcodeType(int type) throws DeviceException {
        if (type != 0 && type != 1 && type != 2
                && type != 3 && type != 4
                && type != 5 && type != 6
                && type != 7 && type != 8) {
            throw new DeviceException(-7);
        }
    }

    /**
     * Only called from native open; it needs begin and end because both act only when currentID is
     * 0.
     */
    private void resetFormat() {
        this.begin();
        this.printData(PrinterCommand.getCmdClear());
        this.end();
    }

    /**
     * sendCMD to printer and get return result.
     * 
     * @param byCmd
     *            : command
     * @param byReturn
     *            : return buffer
     * @param return_length
     *            : length of return buffer
     */
    @Override
    public byte[] queryESC(byte[] byCmd, int byReturn, int return_length) {
        Debug.debug("<<<<<printer queryESC");
        checkNotOpened();
        checkNull(byCmd);
        // Only the native path can read a reply. The adapter service has no read, so the adapter
        // path throws -2 (not supported), as queryVoltage does, and sends nothing.
        if (currentID == 1) {
            throw new DeviceException(-2);
        }
        // Becomes the count from read and sets the returned length: with byReturn 16 and a read of
        // 3, a 3-byte array comes back. The result of printCommand is not checked.
        int ret = 0;
        // byReturn sets the buffer size; return_length is passed through to read unchanged.
        byte[] buf = new byte[byReturn];
        try {
            this.begin();
            this.printCommand(byCmd);
            ret = PrinterInterface.read(buf, byReturn, return_length);
            if (ret < 0) {
                throwsExceptionByErrorResult(ret);
            }

        } finally {
            this.end();
        }
        Debug.debug("printer queryESC>>>>>");
        return ByteConvert2.subByteArray(buf, ret);
    }

    @Override
    public void printHTML(Context context, String html, final PrinterHtmlListener listener) {
        Debug.debug("<<<<<printer printHTML");
        checkNotOpened();
        checkNull(context);
        checkNull(html);
        this.requestAlertWindowPermission(context);
        try {
            this.begin();
            if (currentID == 0) {
                new PrinterHtmlUtil().printHTML(context, html, listener);
            } else if (currentID == 1) {
                new PrinterHtmlUtil().printHTML(context, html, listener, apiAdapterService);
            }
        } finally {
            this.end();
        }
        Debug.debug("printer printHTML>>>>>");
    }

    @Override
    public void convertHTML2image(Context context, String html, final PrinterHtmlListener listener) {
        Debug.debug("<<<<<printer convertHTML2image");
        checkNotOpened();
        checkNull(context);
        checkNull(html);
        this.requestAlertWindowPermission(context);
        new PrinterHtmlUtil().convert2Image(context, html, listener);
        Debug.debug("printer convertHTML2image>>>>>");
    }

    @Override
    public void printHTML(String html, final PrinterHtmlListener listener) {
        // Uses the SDK's stored context in place of a caller-supplied one.
        this.printHTML(POSTerminalImpl.getAndoridContext(), html, listener);
    }

    @Override
    public void convertHTML2image(String html, final PrinterHtmlListener listener) {
        this.convertHTML2image(POSTerminalImpl.getAndoridContext(), html, listener);
    }

    @Override
    public int queryVoltage(int[] queryVoltageTime, int[] queryVoltageTotalTime) throws DeviceException {
        Debug.debug("<<<<<printer queryVoltage");
        this.checkNotOpened();
        int ret = -999;
        if (currentID == 0) {
            ret = PrinterInterface.queryVoltage(queryVoltageTime, queryVoltageTotalTime);
            if (ret < 0) {
                this.throwsExceptionByErrorResult(ret);
            }
        } else if (currentID == 1) {
            throw new DeviceException(-2);
        }
        Debug.debug("printer queryVoltage>>>>>");
        return ret;
    }
}
