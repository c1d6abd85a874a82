/*
 * Renders text onto a shared bitmap through a canvas and paint, then packs the bitmap into a 1-bit
 * byte array and sends it over a binder interface to a printer service. The constructor retries
 * the service lookup every 500 ms until it succeeds, so construction blocks until the service is
 * found. drawText and print both take the class-wide lock, so drawing and packing across instances
 * do not interleave.
 */
package o;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.lang.reflect.Method;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

@SuppressWarnings("unused")
public final class Printer {

    public IPrinterAPI printer;
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint paint;
    public int width;
    public int height;
    public int maxBytes;
    public byte data[];
    public static Lock lock = new ReentrantLock();

    public Printer() {
        init();
    }

    private void init() {
        // bindPrinter returns 0 only after a binder was obtained; an interrupt is ignored and the
        // retry continues.
        while (bindPrinter() != 0) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
        }
    }

    public final void print() {
        lock.lock();
        try {

        // Each byte holds an 8-pixel vertical strip of one column, with bit k for row i + k; bytes
        // run column by column within each 8-row band. With width 384, band 0 fills data[0..383]
        // and band 1 starts at 384.
        int idx = 0;
        search:
        for (int i = 0; i < height; i += 8) {
            for (int j = 0; j < width; j += 1) {
                for (int k = 0; k < 8; k += 1) {
                    // Rows past height in the last band leave their bits at whatever data already
                    // holds, since bits are only ORed in here.
                    if (i + k < height && (bitmap.getPixel(j, i + k) < 0xff000000 || bitmap.getPixel(j, i + k) < 0xff888888)) {
                        data[idx] |= 1 << k;
                    }
                }

                // The check runs before the increment, so index maxBytes is written before the
                // loop stops; data must hold at least maxBytes + 1 bytes.
                if (idx == maxBytes) {
                    break search;
                }

                idx += 1;
            }
        }

        try {
            // The whole array is sent, however many bytes the loop reached.
            printer.print(data);
        } catch (RemoteException e) {
        }

        } finally {
            lock.unlock();
        }
    }

    public final int getStatus() {
        int status = 0;
        try {
            // A failed remote call leaves status at 0.
            status = printer.getStatus(0);
        } catch (RemoteException e) {
        }
        return status;
    }

    private int bindPrinter() {
        IBinder service = null;

        try {
            @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
            Method method = Class.forName("android.os.ServiceManager").getMethod("getService", java.lang.String.class);
            service = (IBinder) method.invoke(new Object(), "android.binder.printer");
        } catch (Exception e) {
        }

        if (service == null) {
            return -1;
        }

        if (service != null) {
            // A same-process implementation is used directly; otherwise calls go through a Proxy
            // that marshals them over the binder.
            IInterface localInterface = service.queryLocalInterface("android.binder.aidl.IPrinterAPI");

            if ((localInterface != null) && (localInterface instanceof IPrinterAPI)) {
                printer = ((IPrinterAPI) localInterface);
            } else {
                printer = new IPrinterAPI.Stub.Proxy(service);
            }
        }

        return 0;
    }

    /**
     * @param x         the x position
     * @param y         the y position
     * @param text      the text that to print
     * @param fontSize  the font size
     * @param isBold    is bold
     * @param underline is underline
     */
    public final void drawText(int x, int y, java.lang.String text, int fontSize, boolean isBold, boolean underline) {
        lock.lock();

        // The paint is shared, so every style field is set on each call rather than relying on
        // earlier state.
        Typeface typeface = Typeface.create("sans", Typeface.NORMAL);
        paint.setTypeface(typeface);
        paint.setFakeBoldText(isBold);
        paint.setTextSkewX(0);
        paint.setUnderlineText(underline);
        paint.setStrikeThruText(false);
        paint.setColor(0xff000000);
        paint.setTextSize(fontSize);
        paint.setStrokeWidth(1);
        canvas.drawText(text, x, y, paint);

        lock.unlock();
    }

    static {
        // Reading these constants forces the CodeFormat class to initialize when Printer loads.
        CodeFormat qrCode = CodeFormat.QR_CODE;
        CodeFormat code39 = CodeFormat.CODE_39;
        CodeFormat code93 = CodeFormat.CODE_93;
        CodeFormat code128 = CodeFormat.CODE_128;
        CodeFormat ean8 = CodeFormat.EAN_8;
        CodeFormat ean13 = CodeFormat.EAN_13;
    }

}
