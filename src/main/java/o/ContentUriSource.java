/*
 * Loads a value from a content URI through a ContentResolver and keeps it so that cleanup can
 * close it later. Success or a FileNotFoundException is reported to the callback. Subclasses
 * supply open and closeResource, and the origin is always reported as local.
 */
package o;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ContentUriSource<T> implements ResourceFetcher<T> {
    private final ContentResolver resolver;
    private final Uri uri;
    private T data;

    public ContentUriSource(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void load(LoadPriority priority, Callback<? super T> callback) {
        // Loading runs synchronously on the calling thread, and the priority argument is not
        // consulted.
        try {
            T data = open(uri, resolver);
            // The value is stored before the callback runs, so cleanup can still close it even if
            // the callback throws.
            this.data = data;
            callback.onDataReady(data);
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        // Nothing is closed if no load succeeded, and an IOException raised while closing is
        // swallowed.
        T t = data;
        if (t != null) {
            try {
                closeResource(t);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final RFCardInterface getOrigin() {
        return RFCardInterface.LOCAL;
    }

    protected abstract void closeResource(T resource) throws IOException;

    protected abstract T open(Uri uri, ContentResolver resolver) throws FileNotFoundException;
}
