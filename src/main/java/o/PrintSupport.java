package o;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Helpers of the printer SDKs: byte arrays and images as printer commands. */
public final class PrintSupport {
    private PrintSupport() {
    }

    public static final class ByteUtils {
        /** The first offset bytes of head (none when head is null) followed by the first length bytes of tail. */
        public static byte[] concat(byte[] head, int offset, byte[] tail, int length) {
            byte[] out = new byte[offset + length];
            if (head != null) {
                System.arraycopy(head, 0, out, 0, offset);
            }
            System.arraycopy(tail, 0, out, offset, length);
            return out;
        }
    }

    /** An image as a raster bit image command (GS v 0): a dot for each pixel darker than the threshold. */
    public static final class ImageEncoder {
        public int mode;
        public int flag;
        public int level;

        public byte[] encode(Bitmap bitmap, int threshold) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int rowBytes = (width + 7) / 8;
            byte[] out = new byte[8 + rowBytes * height];
            out[0] = 0x1D;
            out[1] = 0x76;
            out[2] = 0x30;
            out[3] = (byte) mode;
            out[4] = (byte) rowBytes;
            out[5] = (byte) (rowBytes >> 8);
            out[6] = (byte) height;
            out[7] = (byte) (height >> 8);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int c = bitmap.getPixel(x, y);
                    int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                    if (Color.alpha(c) > 0 && luminance < threshold) {
                        out[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                    }
                }
            }
            return out;
        }
    }

    /** Implemented by the reports that print as receipts. */
    public interface ReportPrinter {
    }
}
