/*
 * Wraps a CameraImage and forwards each call to the delegate while holding this wrapper's monitor,
 * so calls from different threads on one wrapper run one at a time. Closing also tells every
 * registered listener, after the delegate has closed.
 */
package o;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class SynchronizedSource
implements CameraImage {
    protected final CameraImage delegate;
    /**
     * Being a HashSet, a listener added twice is held and told once.
     */
    public final Set<Listener> listeners = new HashSet<Listener>();

    protected SynchronizedSource(CameraImage delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() {
        // The delegate closes first, so listeners see a closed source; if that close throws, no
        // listener is told.
        synchronized (this) {
            this.delegate.close();
        }
        HashSet<Listener> hashSet;
        // Copy under the lock so listeners are notified outside of it
        synchronized (this) {
            hashSet = new HashSet<Listener>(this.listeners);
        }
        Iterator<Listener> iterator = hashSet.iterator();
        while (iterator.hasNext()) {
            // Listeners receive this wrapper, not the delegate.
            iterator.next().onClose(this);
        }
    }

    @Override
    public void setCropRect(Rect rect) {
        synchronized (this) {
            this.delegate.setCropRect(rect);
        }
    }

    @Override
    public final int getFormat() {
        synchronized (this) {
            int value = this.delegate.getFormat();
            return value;
        }
    }

    @Override
    public int getHeight() {
        synchronized (this) {
            int value = this.delegate.getHeight();
            return value;
        }
    }

    @Override
    public int getWidth() {
        synchronized (this) {
            int value = this.delegate.getWidth();
            return value;
        }
    }

    @Override
    public final CameraImage.Plane[] getPlanes() {
        synchronized (this) {
            CameraImage.Plane[] planes = this.delegate.getPlanes();
            return planes;
        }
    }

    @Override
    public ImageMetadata.Info getImageInfo() {
        synchronized (this) {
            ImageMetadata.Info info = this.delegate.getImageInfo();
            return info;
        }
    }

    public static interface Listener {
        public void onClose(CameraImage source);
    }

}
