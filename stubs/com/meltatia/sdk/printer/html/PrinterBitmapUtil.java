package com.meltatia.sdk.printer.html;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.meltatia.jniinterface.PrinterInterface;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * PrinterBitmapUtil: turns a bitmap into the ESC/POS raster image command (GS v 0) and sends it to
 * the printer; a pixel darker than mid grey prints black.
 */
public final class PrinterBitmapUtil {
  private PrinterBitmapUtil() {
  }

  public static byte[] getImageBytes(Bitmap bitmap) {
    return raster(bitmap, 0);
  }

  public static void printBitmap(Bitmap bitmap, int marginLeft, int marginTop, boolean native_) {
    byte[] feed = new byte[marginTop > 0 ? 3 : 0];
    if (marginTop > 0) {
      feed[0] = 0x1B;
      feed[1] = 0x4A;
      feed[2] = (byte) Math.min(marginTop, 255);
      PrinterInterface.write(feed, feed.length);
    }
    byte[] image = raster(bitmap, marginLeft);
    PrinterInterface.write(image, image.length);
  }

  private static byte[] raster(Bitmap bitmap, int marginLeft) {
    int width = bitmap.getWidth() + Math.max(marginLeft, 0);
    int height = bitmap.getHeight();
    int rowBytes = (width + 7) / 8;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(0x1D);
    out.write('v');
    out.write('0');
    out.write(0);
    out.write(rowBytes & 0xFF);
    out.write((rowBytes >> 8) & 0xFF);
    out.write(height & 0xFF);
    out.write((height >> 8) & 0xFF);
    for (int y = 0; y < height; y++) {
      byte[] row = new byte[rowBytes];
      for (int x = 0; x < bitmap.getWidth(); x++) {
        int c = bitmap.getPixel(x, y);
        int grey = (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
        if (Color.alpha(c) > 127 && grey < 128) {
          int px = x + Math.max(marginLeft, 0);
          row[px / 8] |= (byte) (0x80 >> (px % 8));
        }
      }
      out.write(row, 0, row.length);
    }
    return out.toByteArray();
  }
}
