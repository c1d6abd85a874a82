package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.concurrent.locks.Lock;

final class isInner {
    private static final setAllowByPass EMPTY_CALLBACK = new updateMasterKeyWithCheck() {
        @Override
        public final void RemoteActionCompatParcelizer(Bitmap bitmap) {
        }
    };

    static MSRUtils<Bitmap> toResource(setAllowByPass pool, Drawable drawable, int width, int height) {
        Drawable current = drawable.getCurrent();
        boolean isBitmapDrawable = current instanceof BitmapDrawable;
        boolean converted = false;
        Bitmap bitmap = null;
        if (isBitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            bitmap = createBitmap(pool, current, width, height);
            converted = true;
        }
        // Only bitmaps drawn here go back to the pool
        if (!converted) {
            pool = EMPTY_CALLBACK;
        }
        if (bitmap == null) {
            return null;
        }
        return new CashDrawerDeviceImplResource(bitmap, pool);
    }

    private static Bitmap createBitmap(setAllowByPass pool, Drawable drawable, int width, int height) {
        if (width == Integer.MIN_VALUE && drawable.getIntrinsicWidth() <= 0) {
            return null;
        }
        if (height == Integer.MIN_VALUE && drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        int targetWidth = width;
        if (drawable.getIntrinsicWidth() > 0) {
            targetWidth = drawable.getIntrinsicWidth();
        }
        int targetHeight = height;
        if (drawable.getIntrinsicHeight() > 0) {
            targetHeight = drawable.getIntrinsicHeight();
        }
        Lock lock = accessLock.write();
        lock.lock();
        Bitmap bitmap = pool.write(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, targetWidth, targetHeight);
            drawable.draw(canvas);
            canvas.setBitmap(null);
            return bitmap;
        } finally {
            lock.unlock();
        }
    }
}
