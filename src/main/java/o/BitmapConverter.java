/*
 * Converts an Android Bitmap into packed one-bit-per-pixel rows, eight pixels per byte, with the
 * leftmost pixel in the high bit and a set bit marking a dark pixel. read dispatches on the public
 * mode field to one of three converters: a histogram-chosen global threshold, error diffusion, or
 * an 8x8 table compared per pixel. Each path reduces every pixel to a 0-255 grey value from
 * weighted red, green and blue, then records bytesPerRow and rowCount, so those fields describe
 * whichever conversion ran last. An exception inside any path yields null instead of an array.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

public final class BitmapConverter {
    /**
     * Packed bytes per output row, rounded up to whole bytes, so a width of 10 gives 2.
     */
    private int bytesPerRow = 0;
    /**
     * Number of output rows, set to the bitmap height by every conversion path.
     */
    private int rowCount = 0;

    // 0 = threshold, 1 = error diffusion, 2 = ordered dither
    public byte mode = 1;

    // Error-diffusion dithering to one bit per pixel, eight pixels per byte
    private byte[] ditherBitmap(Bitmap bitmap, int offset) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        try {
            // Rounds up to whole bytes: width 10 gives (10+7)>>3 = 2, leaving six unused low bits
            // in each row's second byte.
            int rowBytes = (width + 7) >> 3;
            this.rowCount = height;
            this.bytesPerRow = rowBytes;
            int pixelCount = width * height;
            int size = rowBytes * height;
            int[] pixels = new int[pixelCount];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int index = 0; index < pixelCount; index++) {
                int color = pixels[index];
                // The weights sum to 1, so grey stays within 0..255 before offset is subtracted;
                // read always passes 0, leaving the grey levels unchanged.
                pixels[index] = (((byte) ((((double) Color.red(color)) * 0.29891d) + (((double) Color.green(color)) * 0.58661d) + (((double) Color.blue(color)) * 0.11448d))) & 255) - offset;
            }
            for (int row = 0; row < height; row++) {
                int index = row * width;
                for (int col = 0; col < width; col++) {
                    float error;
                    // Each pixel snaps to 255 or 0 and its signed error is pushed to unvisited
                    // neighbours. For example, 100 becomes 0 with error 100, and the truncating
                    // casts add 43 to the right pixel, 18 below-left, 31 below and 6 below-right.
                    if (pixels[index] > 128) {
                        error = pixels[index] - 255;
                        pixels[index] = 255;
                    } else {
                        error = pixels[index];
                        pixels[index] = 0;
                    }
                    int lastCol = width - 1;
                    // The column and row guards keep the spread inside the row and inside the
                    // array; error that would leave the image is dropped.
                    if (col < lastCol) {
                        pixels[index + 1] += (int) (((double) error) * 0.4375d);
                    }
                    if (row < height - 1) {
                        if (col > 0) {
                            pixels[index + width - 1] += (int) (((double) error) * 0.1875d);
                        }
                        pixels[index + width] += (int) (((double) error) * 0.3125d);
                        if (col < lastCol) {
                            pixels[index + width + 1] += (int) (((double) error) * 0.0625d);
                        }
                    }
                    index++;
                }
            }
            byte[] bytes = new byte[size];
            for (int row = 0; row < height; row++) {
                int index = row * width;
                int out = row * rowBytes;
                int bits = 0;
                for (int col = 0; col < width; col++) {
                    int bit = col % 8;
                    // After diffusion every pixel is exactly 0 or 255, so this test sets a bit
                    // only for pixels that became black.
                    if (pixels[index] <= 128) {
                        bits |= 128 >> bit;
                    }
                    index++;
                    // Flushes the byte after eight pixels or at the row's end, so a partial last
                    // byte keeps its unused low bits at zero.
                    if (bit == 7 || col + 1 == width) {
                        bytes[out] = (byte) bits;
                        out++;
                        bits = 0;
                    }
                }
            }
            return bytes;
        } catch (Exception e) {
            return null;
        }
    }

    // Global threshold chosen by maximising the between-class variance of the grey histogram
    private byte[] thresholdBitmap(Bitmap bitmap) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            this.rowCount = height;
            // Same rounding as the diffusion path, written as round up to a multiple of 8 then
            // divide: width 10 gives 16/8 = 2.
            int rowBytes = (width % 8 == 0 ? width : ((width / 8) + 1) << 3) / 8;
            this.bytesPerRow = rowBytes;
            int size = rowBytes * height;
            byte[] bytes = new byte[size];
            int[] pixels = new int[(width * height)];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int index = 0; index < pixels.length; index++) {
                int color = pixels[index];
                pixels[index] = ((byte) ((((double) Color.red(color)) * 0.29891d) + (((double) Color.green(color)) * 0.58661d) + (((double) Color.blue(color)) * 0.11448d))) & 255;
            }
            int length = pixels.length;
            int[] histogram = new int[256];
            int total = 0;
            for (int gray : pixels) {
                total += gray;
                histogram[gray] = histogram[gray] + 1;
            }
            int weightedSum = 0;
            double maxVariance = 0.0d;
            int threshold = 0;
            int count = 0;
            // For each candidate level, count and weightedSum cover pixels at or below it, and the
            // rest form the upper class. With half the pixels at 0 and half at 255, level 0
            // already reaches 0.5*0.5*255*255; later levels only tie, so threshold stays 0.
            for (int level = 0; level < 256; level++) {
                weightedSum += histogram[level] * level;
                count += histogram[level];
                if (count != 0) {
                    int remaining = length - count;
                    // When no pixels lie above this level the upper mean is undefined, and no
                    // higher level can split the image, so the search stops.
                    if (remaining == 0) {
                        break;
                    }
                    double weight = ((double) count) / ((double) length);
                    double meanDiff = (((double) weightedSum) / ((double) count)) - (((double) (total - weightedSum)) / ((double) remaining));
                    double variance = weight * (1.0d - weight) * meanDiff * meanDiff;
                    if (variance > maxVariance) {
                        threshold = level;
                        maxVariance = variance;
                    }
                }
            }
            for (int index = 0; index < size; index++) {
                bytes[index] = (byte) 0;
            }
            int out = 0;
            int rowStart = 0;
            // Each row starts at a multiple of bytesPerRow, so the padding bits at a row's end
            // stay zero and rows never share a byte.
            for (int row = 0; row < height; row++) {
                int[] rowPixels = new int[width];
                bitmap.getPixels(rowPixels, 0, width, 0, row, width, 1);
                int bit = 0;
                for (int col = 0; col < width; col++) {
                    bit++;
                    int color = rowPixels[col];
                    // bit counts 1..8 within the current byte; the ninth pixel moves out to the
                    // next byte, and bit 1 maps to the high bit.
                    if (bit > 8) {
                        out++;
                        bit = 1;
                    }
                    // Opaque white (-1) is never set. Other pixels are set when their recomputed
                    // grey is at or below the chosen threshold, which is compared here without the
                    // byte wrap used for the histogram.
                    if (!(color == -1 || ((int) ((((double) Color.red(color)) * 0.29891d) + (((double) Color.green(color)) * 0.58661d) + (((double) Color.blue(color)) * 0.11448d))) > threshold)) {
                        bytes[out] = (byte) (bytes[out] | (1 << (8 - bit)));
                    }
                }
                rowStart += this.bytesPerRow;
                out = rowStart;
            }
            return bytes;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Picks the conversion from mode; the int argument is not read. Unknown modes and exceptions
     * both return null.
     */
    public final byte[] read(Bitmap bitmap, int i) {
        try {
            switch (this.mode) {
                case 0:
                    return thresholdBitmap(bitmap);
                case 1:
                    return ditherBitmap(bitmap, 0);
                case 2:
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int rowBytes = (width + 7) / 8;
                    boolean featureEnabled = FeatureFlags.enabled;
                    Bitmap scaled = bitmap;
                    // Stretches a width that is not a multiple of 8 up to the next multiple, so
                    // the unrolled loop below can always read eight whole pixels per byte; width
                    // 10 becomes 16.
                    if (width % 8 != 0) {
                        scaled = Bitmap.createBitmap(rowBytes * 8, height, bitmap.getConfig());
                        new Canvas(scaled).drawBitmap(bitmap, null, new Rect(0, 0, scaled.getWidth(), scaled.getHeight()), null);
                    }
                    int scaledWidth = scaled.getWidth();
                    int scaledHeight = scaled.getHeight();
                    this.rowCount = scaledHeight;
                    this.bytesPerRow = rowBytes;
                    int[] pixels = new int[(scaledWidth * scaledHeight)];
                    scaled.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
                    for (int index = 0; index < pixels.length; index++) {
                        int color = pixels[index];
                        // Grey is inverted here, so dark pixels carry high values, matching the
                        // other paths where a set bit means dark.
                        pixels[index] = 255 - (((byte) ((((double) Color.red(color)) * 0.29891d) + (((double) Color.green(color)) * 0.58661d) + (((double) Color.blue(color)) * 0.11448d))) & 255);
                    }
                    byte[] bytes = new byte[(((scaledWidth + 7) >> 3) * this.rowCount)];
                    // Entries lie in 0..63, the same range as an inverted grey value shifted right
                    // by 2; row&7 and col&7 tile the table over the image.
                    byte[][] matrix = {new byte[]{24, 10, 12, 26, 35, 47, 49, 37}, new byte[]{8, 0, 2, 14, 45, 59, 61, 51}, new byte[]{22, 6, 4, 16, 43, 57, 63, 53}, new byte[]{30, 20, 18, 28, 33, 41, 55, 39}, new byte[]{34, 46, 48, 36, 25, 11, 13, 27}, new byte[]{44, 58, 60, 50, 9, 1, 3, 15}, new byte[]{42, 56, 62, 52, 23, 7, 5, 17}, new byte[]{32, 40, 54, 38, 31, 21, 19, 29}};
                    for (int row = 0; row < height; row++) {
                        int out = ((scaledWidth + 7) / 8) * row;
                        int col = 0;
                        while (col < scaledWidth) {
                            // A bit is set when the shifted value is nonzero and at least the
                            // table entry, so black (63) sets every bit and white (0) sets none.
                            // Mid greys set a share of the bits that grows with darkness.
                            bytes[out] = (byte) (bytes[out] | (((pixels[col + (row * scaledWidth)] >> 2) == 0 || (pixels[col + (row * scaledWidth)] >> 2) < matrix[row & 7][col & 7]) ? 0 : 128));
                            bytes[out] = (byte) (bytes[out] | (((pixels[(col + 1) + (row * scaledWidth)] >> 2) == 0 || (pixels[(col + 1) + (row * scaledWidth)] >> 2) < matrix[row & 7][(col + 1) & 7]) ? 0 : 64));
                            bytes[out] = (byte) (bytes[out] | (((pixels[(col + 2) + (row * scaledWidth)] >> 2) == 0 || (pixels[(col + 2) + (row * scaledWidth)] >> 2) < matrix[row & 7][(col + 2) & 7]) ? 0 : 32));
                            bytes[out] = (byte) (bytes[out] | (((pixels[(col + 3) + (row * scaledWidth)] >> 2) == 0 || (pixels[(col + 3) + (row * scaledWidth)] >> 2) < matrix[row & 7][(col + 3) & 7]) ? 0 : 16));
                            bytes[out] = (byte) (bytes[out] | (((pixels[(col + 4) + (row * scaledWidth)] >> 2) == 0 || (pixels[(col + 4) + (row * scaledWidth)] >> 2) < matrix[row & 7][(col + 4) & 7]) ? 0 : 8));
                            bytes[out] = (byte) (bytes[out] | (((pixels[(col + 5) + (row * scaledWidth)] >> 2) == 0 || (pixels[(col + 5) + (row * scaledWidth)] >> 2) < matrix[row & 7][(col + 5) & 7]) ? 0 : 4));
                            bytes[out] = (byte) (bytes[out] | (((pixels[(col + 6) + (row * scaledWidth)] >> 2) == 0 || (pixels[(col + 6) + (row * scaledWidth)] >> 2) < matrix[row & 7][(col + 6) & 7]) ? 0 : 2));
                            bytes[out] = (byte) (bytes[out] | (((pixels[(col + 7) + (row * scaledWidth)] >> 2) == 0 || (pixels[(col + 7) + (row * scaledWidth)] >> 2) < matrix[row & 7][(col + 7) & 7]) ? 0 : 1));
                            out++;
                            col += 8;
                        }
                    }
                    return bytes;
                // Only modes 0, 1 and 2 produce output.
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
