package o;

import android.content.ContentResolver;
import android.net.Uri;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a content URI through the content resolver and closes what it opened (Glide's
 * LocalUriFetcher shape); subclasses say how the resource is opened and closed.
 */
public abstract class ContentUriLoader {
    private final ContentResolver contentResolver;
    private final Uri uri;
    private Object data;

    public ContentUriLoader(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    /** Opens the resource (once) and returns it. */
    public final Object loadData() throws FileNotFoundException {
        if (data == null) {
            data = openResource(uri, contentResolver);
        }
        return data;
    }

    /** Closes the opened resource, if any. */
    public final void cleanup() {
        if (data != null) {
            try {
                closeResource(data);
            } catch (IOException ignored) {
                // Nothing more can be done with a resource that fails to close.
            }
            data = null;
        }
    }

    public abstract Class<?> getDataClass();

    protected abstract Object openResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    protected abstract void closeResource(Object resource) throws IOException;
}
