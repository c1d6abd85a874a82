package o;

import android.graphics.Bitmap;

// Keeps nothing: returned bitmaps are recycled and requested ones are always created anew.
public class BitmapPoolAdapter implements BitmapPool {
    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final Bitmap obtain(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final void trimMemory(int threshold) {
    }

    @Override
    public final void clearMemory() {
    }
}
