package o;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the Sewoo Android SDK (its ESC/POS printer): text with alignment, bold, underline,
 * reverse and double height, line feeds, raster images, and the printer's status. The status asks
 * the printer with DLE EOT 2 and DLE EOT 4 and gives the SDK's status bits: 0 normal, 16 cover
 * open, 32 paper empty.
 */
public final class PrinterProtocol {
    public static final int STS_NORMAL = 0;
    public static final int STS_COVER_OPEN = 16;
    public static final int STS_PAPER_EMPTY = 32;
    public static final int ATTR_BOLD = 8;
    public static final int ATTR_UNDERLINE = 0x80;
    public static final int ATTR_REVERSE = 0x100;

    public String charset;
    public final CommandSender sender;
    /** The status read by the last requestStatus. */
    public byte statusByte;

    public PrinterProtocol(String charset) {
        this.charset = charset;
        if (CommandSender.instance == null) {
            CommandSender.instance = new CommandSender();
        }
        this.sender = CommandSender.instance;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void lineFeed(int lines) {
        // ESC d n: print and feed n lines
        sender.send(new byte[]{27, 100, (byte) lines}, true);
    }

    /** Text: alignment 0 left, 1 centre, 2 right; attributes ATTR_*; size 16 double height. */
    public void printText(String text, int alignment, int attributes, int size) throws UnsupportedEncodingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{27, 97, (byte) alignment}, 0, 3);
        out.write(new byte[]{27, 69, (byte) ((attributes & ATTR_BOLD) != 0 ? 1 : 0)}, 0, 3);
        out.write(new byte[]{27, 45, (byte) ((attributes & ATTR_UNDERLINE) != 0 ? 1 : 0)}, 0, 3);
        out.write(new byte[]{29, 66, (byte) ((attributes & ATTR_REVERSE) != 0 ? 1 : 0)}, 0, 3);
        out.write(new byte[]{29, 33, (byte) ((size & 16) != 0 ? 1 : 0)}, 0, 3);
        byte[] bytes = text.getBytes(charset);
        out.write(bytes, 0, bytes.length);
        sender.send(out.toByteArray(), true);
    }

    /** The image in black and white, as a GS v 0 raster. */
    public void printBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        byte[] data = new byte[8 + rowBytes * height];
        data[0] = 29;
        data[1] = 118;
        data[2] = 48;
        data[3] = 0;
        data[4] = (byte) (rowBytes & 0xFF);
        data[5] = (byte) (rowBytes >> 8);
        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) (height >> 8);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                if (Color.alpha(pixel) > 127 && gray < 128) {
                    data[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        sender.send(data, true);
    }

    /** Asks the printer for its status: 0 with statusByte set, or -1 when it does not answer. */
    public int requestStatus() {
        ReceiveTask.received.clear();
        if (!sender.send(new byte[]{16, 4, 2}, true)) {
            return -1;
        }
        int offline = ReceiveTask.next(3000);
        if (offline < 0 || !sender.send(new byte[]{16, 4, 4}, true)) {
            return -1;
        }
        int paper = ReceiveTask.next(3000);
        if (paper < 0) {
            return -1;
        }
        int status = STS_NORMAL;
        if ((offline & 0x04) != 0) {
            status |= STS_COVER_OPEN;
        }
        if ((paper & 0x60) != 0 || (offline & 0x20) != 0) {
            status |= STS_PAPER_EMPTY;
        }
        statusByte = (byte) status;
        return 0;
    }

    /** The status bits, or -1 when the printer does not answer. */
    public int getPrinterStatus() {
        return requestStatus() == 0 ? statusByte & 0xFF : -1;
    }
}
