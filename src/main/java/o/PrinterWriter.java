package o;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.UnsupportedEncodingException;

/** ESC/POS output of the WIN90 driver over its link: text lines in a code page, raster images, feeds. */
final class PrinterWriter {
    final PrinterLink transport;

    PrinterWriter(PrinterLink link) {
        this.transport = link;
    }

    /** The text in the code page (ISO-8859-8 when none is named), ended by a line feed. */
    Boolean writeText(java.lang.String text, java.lang.String codePage) {
        java.lang.String line = text.endsWith("\n") ? text : text + "\n";
        try {
            return transport.send(line.getBytes(PrinterLog.isEmpty(codePage) ? "ISO-8859-8" : codePage));
        } catch (UnsupportedEncodingException e) {
            return transport.send(line.getBytes());
        }
    }

    /** Prints and feeds the given number of lines (ESC d n). */
    Boolean setMode(int lines) {
        return transport.send(new byte[]{0x1B, 0x64, (byte) lines});
    }

    /** The bitmap as a GS v 0 raster: dark pixels print. */
    Boolean printBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        byte[] data = new byte[8 + rowBytes * height];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0;
        data[4] = (byte) rowBytes;
        data[5] = (byte) (rowBytes >> 8);
        data[6] = (byte) height;
        data[7] = (byte) (height >> 8);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) > 127 && Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 384) {
                    data[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return transport.send(data);
    }
}
