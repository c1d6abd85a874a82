/*
 * Turns a Drawable into a Glide Bitmap resource. A BitmapDrawable hands over its own bitmap, any
 * other non-animated drawable is drawn onto a pooled ARGB_8888 bitmap, and an Animatable gets
 * null. The pool given to the resource decides recycling: only a bitmap drawn here goes to the
 * caller's pool, while a borrowed bitmap gets a pool whose put does nothing.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.util.concurrent.locks.Lock;

final class DrawableToBitmapConverter {
    /**
     * Because put drops the bitmap, a resource wrapping a bitmap owned by the drawable never
     * pushes it into the shared pool.
     */
    private static final BitmapPool EMPTY_CALLBACK = new BitmapPoolAdapter() {
        @Override
        public final void put(Bitmap bitmap) {
        }
    };

    static Resource<Bitmap> toResource(BitmapPool pool, Drawable drawable, int width, int height) {
        // getCurrent picks the drawable actually shown, such as the active state of a state-list
        // drawable.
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
        // Null also arrives from createBitmap when neither the request nor the drawable gives a
        // usable size.
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, pool);
    }

    private static Bitmap createBitmap(BitmapPool pool, Drawable drawable, int width, int height) {
        // With a requested size of Integer.MIN_VALUE, the drawable's own size is the only source,
        // so a missing one gives null.
        if (width == Integer.MIN_VALUE && drawable.getIntrinsicWidth() <= 0) {
            return null;
        }
        if (height == Integer.MIN_VALUE && drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        int targetWidth = width;
        // An intrinsic size wins over the requested one. A 48x48 icon asked for at 200x100 is
        // drawn at 48x48, while a drawable reporting -1 is drawn at the requested 200x100.
        if (drawable.getIntrinsicWidth() > 0) {
            targetWidth = drawable.getIntrinsicWidth();
        }
        int targetHeight = height;
        if (drawable.getIntrinsicHeight() > 0) {
            targetHeight = drawable.getIntrinsicHeight();
        }
        // The lock is taken before the try and released in finally, covering the pool get and the
        // whole draw.
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        Bitmap bitmap = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, targetWidth, targetHeight);
            drawable.draw(canvas);
            // Detaches the bitmap from the canvas before it is handed back.
            canvas.setBitmap(null);
            return bitmap;
        } finally {
            lock.unlock();
        }
    }
}
