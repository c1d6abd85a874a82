/*
 * Keeps one pending future per capture id and exposes them through the
 * CaptureProcessing.ImageSource interface. The constructor builds every future at once through
 * populateImageProxies. Each future's resolver stores its CancelSignal in pendingCompleters under
 * the same id. All maps, lists and the closed flag are read and written only while holding lock.
 * After close, lookups throw and the maps are empty.
 */
package app;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ImageProxyBundle implements CaptureProcessing.ImageSource {
    final Object lock = new Object();
    /**
     * Holds completion signals keyed by capture id. An entry is filled in when that id's future
     * attaches its resolver.
     */
    final SparseArray<FutureAdapter.CancelSignal<CapturedImage>> pendingCompleters = new SparseArray<>();
    final SparseArray<AsyncResult<CapturedImage>> imageProxies = new SparseArray<>();
    final List<CapturedImage> images = new ArrayList();
    java.lang.String tag = null;
    boolean closed = false;
    private final List<Integer> ids;

    /**
     * Stores the caller's list itself rather than a copy. Futures are created before the
     * constructor returns, so every id in captureIds can be looked up at once.
     */
    ImageProxyBundle(List<Integer> captureIds, java.lang.String tagBundleKey) {
        ids = captureIds;
        tag = tagBundleKey;
        populateImageProxies();
    }

    @Override // app.CaptureProcessing.ImageSource
    public final AsyncResult<CapturedImage> getImageProxy(int captureId) {
        AsyncResult<CapturedImage> asyncResult;
        synchronized (lock) {
            if (!closed) {
                asyncResult = imageProxies.get(captureId);
                if (asyncResult == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("ImageProxyBundle does not contain this id: ");
                    sb.append(captureId);
                    throw new IllegalArgumentException(sb.toString());
                }
            } else {
                throw new IllegalStateException("ImageProxyBundle already closed.");
            }
        }
        return asyncResult;
    }

    @Override // app.CaptureProcessing.ImageSource
    public final List<Integer> getIds() {
        // Returns a read-only view, so later changes the caller makes to its own list still show
        // through.
        return Collections.unmodifiableList(ids);
    }

    /**
     * Can be called more than once: after the first call, closed is true and later calls do
     * nothing.
     */
    final void close() {
        synchronized (lock) {
            if (!closed) {
                for (CapturedImage imageProxy : images) {
                    imageProxy.close();
                }
                images.clear();
                imageProxies.clear();
                pendingCompleters.clear();
                closed = true;
            }
        }
    }

    final void populateImageProxies() {
        synchronized (lock) {
            // If an id appears twice, the second put replaces the first future under that key.
            for (Integer num : ids) {
                int intValue = num.intValue();
                final int i = intValue;
                imageProxies.put(i, FutureAdapter.getFuture(new FutureAdapter.Resolver<CapturedImage>() {
                    @Override // app.FutureAdapter.Resolver
                    public final Object attach(FutureAdapter.CancelSignal<CapturedImage> cancelSignal) {
                        // Takes the same lock that populateImageProxies holds. Java monitors are
                        // reentrant, so if attach runs on the calling thread inside that block, it
                        // does not block itself.
                        synchronized (lock) {
                            pendingCompleters.put(i, cancelSignal);
                        }
                        // Returns a label naming the id, such as "getImageProxy(id: 5)".
                        StringBuilder sb = new StringBuilder();
                        sb.append("getImageProxy(id: ");
                        sb.append(i);
                        sb.append(")");
                        return sb.toString();
                    }
                }));
            }
        }
    }
}
