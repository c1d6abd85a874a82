package o;

import android.graphics.Bitmap;

/** Where bitmaps are kept for reuse and taken from. */
public interface BitmapPool {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap obtain(int width, int height, Bitmap.Config config);

    void trimMemory(int threshold);

    void clearMemory();
}
