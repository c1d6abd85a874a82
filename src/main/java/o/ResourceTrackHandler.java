/*
 * Gathers helpers that share a package but no state. The class itself hands a completer to a task
 * run on the camera control's executor. Its static helpers turn resource ids into names for
 * logging. PostTask registers a listener together with its executor, and also holds an image
 * pipeline. That pipeline starts with bitmapToRgba, which yields RGBA bytes at four bytes per
 * pixel. grayscale and dither rewrite that array in place, and packBits reduces it to one bit per
 * pixel, so every step needs an array of at least width*height*4 bytes laid out row by row.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import org.opencv.android.OpenCVLoader;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public final class ResourceTrackHandler implements FutureAdapter.Resolver {
    public CameraControlImpl holder;

    public ResourceTrackHandler(CameraControlImpl holder) {
        this.holder = holder;
    }

    @Override
    public final Object attachCompleter(FutureAdapter.Completer signal) {
        // The completer is passed on rather than completed here; ResourceTask, run later on
        // holder.executor, receives both the control and the completer.
        holder.executor.execute(new ExecutionTasks.ResourceTask(holder, signal));
        // Returns a fixed string whatever the outcome of the scheduled task.
        return "triggerAePrecapture";
    }

    public ResourceTrackHandler() {}

    // Source position of the caller, formatted as ".(File.java:123)"
    public static java.lang.String getCallerLocation() {
        // Index 0 is this method's own frame, so index 1 is whoever called getCallerLocation.
        StackTraceElement element = new Throwable().getStackTrace()[1];
        return new StringBuilder().append(".(").append(element.getFileName()).append(":")
                .append(element.getLineNumber()).append(")").toString();
    }

    public static java.lang.String getResourceName(Context context, int id) {
        // An id of -1 yields "UNKNOWN" without a lookup; an id the resources can't resolve yields
        // "?" plus the number, e.g. "?42".
        if (id != -1) {
            try {
                return context.getResources().getResourceEntryName(id);
            } catch (Exception e) {
                return new StringBuilder().append("?").append(id).toString();
            }
        }
        return "UNKNOWN";
    }

    public static java.lang.String getViewIdName(View view) {
        try {
            // A view with no id, or an id not found in the resources, makes getResourceEntryName
            // throw, which is caught and reported as "UNKNOWN".
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }
    
    static public final class PostTask implements Runnable {
        public CameraControlImpl holder;
        public Executor executor;
        public Listener listener;

        public PostTask(CameraControlImpl holder, Executor executor, Listener listener) {
            this.holder   = holder;
            this.executor = executor;
            this.listener = listener;
        }

        @Override
        public final void run() {
            // Adds the listener to the pending collection, then records which executor it belongs
            // to, keyed by the listener itself.
            holder.state.pending.add(listener);
            holder.state.executors.put(listener, executor);
        }

        public PostTask() {}

        // Scales the bitmap, turns it gray and returns its pixels as RGBA bytes, or null when OpenCV is unavailable
        public static byte[] bitmapToRgba(Bitmap bitmap, int width, int height) {
            byte[] rgba = null;
            try {
                // If the OpenCV classes are absent this throws, and so does a failed native load;
                // the catch below turns both into a null result, as does initDebug returning
                // false.
                Class.forName("org.opencv.android.OpenCVLoader");
                if (OpenCVLoader.initDebug()) {
                    Mat source = new Mat();
                    Mat resized = new Mat();
                    Mat gray = new Mat();
                    org.opencv.android.Utils.bitmapToMat(bitmap, source);
                    // The resize makes the matrix exactly width by height, so the later buffer of
                    // width*height*2 bytes fits the RGB_565 copy.
                    Imgproc.resize(source, resized, new Size(width, height), 0.0, 0.0, 3);
                    Imgproc.cvtColor(resized, gray, 7);
                    Bitmap grayBitmap = Bitmap.createBitmap(gray.cols(), gray.rows(), Bitmap.Config.ARGB_8888);
                    org.opencv.android.Utils.matToBitmap(gray, grayBitmap);
                    Bitmap rgb565 = Bitmap.createBitmap(grayBitmap.getWidth(), grayBitmap.getHeight(), Bitmap.Config.RGB_565);
                    Paint bitmapPaint = new Paint();
                    bitmapPaint.setDither(false);
                    Paint background = new Paint();
                    // The background is filled with -1, i.e. all ARGB bits set, before the gray
                    // image is drawn over it.
                    background.setColor(-1);
                    Canvas canvas = new Canvas();
                    canvas.setBitmap(rgb565);
                    canvas.drawRect(0.0F, 0.0F, width, height, background);
                    canvas.drawBitmap(grayBitmap, 0.0F, 0.0F, bitmapPaint);
                    if (grayBitmap.hashCode() != bitmap.hashCode()) {
                        grayBitmap.recycle();
                    }
                    // Two bytes per pixel for RGB_565, e.g. 384x200 gives 153600 bytes.
                    ByteBuffer buffer = ByteBuffer.allocate(width * height << 1);
                    rgb565.copyPixelsToBuffer(buffer);
                    if (bitmap.hashCode() != rgb565.hashCode()) {
                        rgb565.recycle();
                    }
                    ((Buffer) buffer).position(0);
                    // Only buffer.remaining() bytes are converted, so the output's pixel count
                    // follows the copied buffer.
                    rgba = rgb565ToBytes(buffer.array(), buffer.remaining(), width, height);
                    ((Buffer) buffer).clear();
                }
            } catch (UnsatisfiedLinkError | Exception e) {}
            return rgba;
        }

        public static byte[] rgb565ToBytes(byte[] res, int resLen, int width, int height) {
            int    len = 0;
            // The output is sized from width and height, four bytes per pixel, independent of
            // resLen.
            byte[] rgba = new byte[(width * height) << 2];
            for (int idx = 0; idx < resLen; idx += 2) {
                // Each pixel is read low byte first. The short is sign-extended when widened, but
                // the masks below drop the extra bits.
                short rgb = (short) ((res[idx + 1] & 0xff) << 8 | res[idx] & 0xff);
                // Each 5- or 6-bit channel is moved to the top of a byte and nudged toward its
                // interval middle, e.g. 0xFFFF gives red 0xFC, green 0xFE, blue 0xFC.
                rgba[len++] = (byte) (((rgb & 0xf800) >> 8) + 0x04); //red
                rgba[len++] = (byte) (((rgb & 0x07e0) >> 3) + 0x02); //green
                rgba[len++] = (byte) (((rgb & 0x001f) << 3) + 0x04); //blue
                rgba[len++] = (byte) (0xff);                         //alpha
            }
            return rgba;
        }

        public static void grayscale(byte[] rgba, int width, int height) {
            int[] histogram = new int[256];
            for (int h = 0; h < height; h++) {
                for (int w = 0; w < width; w++) {
                    // Shift binds looser than addition, so this is (width*h + w)*4, the red byte
                    // of the pixel.
                    int offset = width * h + w << 2;
                    // Weighted luma of the three channels; the result stays within 0..255 because
                    // the weights sum to 1.
                    int pixel = (int) (((rgba[offset] & 0xff) * 0.2125) + ((rgba[offset + 1] & 0xff) * 0.7154) + ((rgba[offset + 2] & 0xff) * 0.0721));
                    rgba[offset] = (byte) pixel;
                    rgba[offset + 1] = rgba[offset];
                    rgba[offset + 2] = rgba[offset];
                    histogram[pixel & 0xff]++;
                }
            }
        }

        // Floyd-Steinberg error diffusion down to four gray levels
        public static void dither(byte[] rgba, int width, int height) {
            for (int y = 0; y < height; y++) {
                int next;
                for (int x = 0; x < width; x = next) {
                    int rowStart = width * y;
                    int offset = x + rowStart << 2;
                    int value;
                    if (rgba[offset] < 0) {
                        value = rgba[offset] + 256;
                    } else {
                        value = rgba[offset];
                    }
                    // value/64 picks a band 0..3, and the band's midpoint is kept, e.g. 200
                    // becomes 224 with an error of -24.
                    int quantized = ((byte) (value / 64) << 6) + 32;
                    int error = value - quantized;
                    byte level = (byte) quantized;
                    rgba[offset] = level;
                    next = x + 1;
                    if (next < width) {
                        int right = rowStart + next << 2;
                        // The error is spread with weights 7/16 right, 3/16 below-left, 5/16
                        // below, 1/16 below-right. Each target is clamped to 0..255 and only its
                        // red byte changes, and red is the byte read when that pixel is reached.
                        double d = (rgba[right] & 0xff) + error * 0.4375;
                        rgba[right] = (byte) (int) (d < 0.0 ? 0L : d >= 0.0 && d < 255.0 ? Math.round(d) : 255L);
                    }
                    int below = y + 1;
                    if (below < height) {
                        int left = x - 1;
                        if (left >= 0) {
                            int belowLeft = left + width * below << 2;
                            double d = (rgba[belowLeft] & 0xff) + error * 0.1875;
                            rgba[belowLeft] = (byte) (int) (d < 0.0 ? 0L : d >= 0.0 && d < 255.0 ? Math.round(d) : 255L);
                        }
                    }
                    if (below < height) {
                        int belowOffset = x + width * below << 2;
                        double d = (rgba[belowOffset] & 0xff) + error * 0.3125;
                        rgba[belowOffset] = (byte) (int) (d < 0.0 ? 0L : d >= 0.0 && d < 255.0 ? Math.round(d) : 255L);
                    }
                    if (below < height && next < width) {
                        int belowRight = below * width + next << 2;
                        double d = (rgba[belowRight] & 0xff) + error * 0.0625;
                        rgba[belowRight] = (byte) (int) (d < 0.0 ? 0L : d >= 0.0 && d < 255.0 ? Math.round(d) : 255L);
                    }
                    // Writing the level to all three colour bytes leaves the pixel gray; the alpha
                    // byte stays as it was.
                    rgba[offset] = level;
                    rgba[offset + 1] = level;
                    rgba[offset + 2] = level;
                }
            }
        }

        // One bit per pixel, most significant bit first, each row padded to whole bytes; threshold is a percentage
        public static byte[] packBits(byte[] rgba, int width, int height, int threshold) {
            int offset, r, g, b;
            int pos = 0, k = 0;
            // Rows round up to whole bytes, e.g. width 10 uses 2 bytes per row.
            byte[] rgb = new byte[(width / 8 + ((width % 8) == 0 ? 0 : 1)) * height];
            for (int y = 0; y < height; y++) {
                k = 0;
                for (int x = 0; x < width; x++) {
                    offset = width * y + x << 2;

                    r = (rgba[offset] < 0) ? (rgba[offset] + 256) : rgba[offset];
                    g = (rgba[offset + 1] < 0) ? (rgba[offset + 1] + 256) : rgba[offset + 1];
                    b = (rgba[offset + 2] < 0) ? (rgba[offset + 2] + 256) : rgba[offset + 2];

                    int bit = 1;
                    // The percentage is scaled to a byte value, e.g. 50 gives 127. A pixel counts
                    // as light (bit 0) only when all three channels reach it; a threshold of 0
                    // sets every bit.
                    int limit = (int) (threshold * 255.0 / 100.0);
                    if (threshold != 0) {
                        if (r >= limit && g >= limit && b >= limit) {
                            bit = 0;
                        }
                    }

                    // Addition acts as OR here because each bit position in a fresh zeroed byte is
                    // written once.
                    rgb[pos] = (byte) ((rgb[pos] & 0xFF) + (bit << (7 - x % 8)));
                    k++;
                    if (k == 8) {
                        pos++;
                        k = 0;
                    }
                }
                // A partial final byte in the row is skipped so the next row starts on a byte
                // boundary.
                if (k != 0)
                    pos++;
            }
            return rgb;
        }
    }
}
