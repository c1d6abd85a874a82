/*
 * Glide fetcher that loads a content Uri as a ParcelFileDescriptor. The base LocalUriFetcher calls
 * loadResource to open the data and close to release it, and getDataClass tells Glide which type
 * this fetcher yields.
 */
package o;

import com.bumptech.glide.load.data.LocalUriFetcher;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorUriFetcher extends LocalUriFetcher {
    public FileDescriptorUriFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    protected final void close(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    protected final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // Opens the Uri read-only and returns only the inner ParcelFileDescriptor, which close
        // later releases.
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (descriptor != null) {
            return descriptor.getParcelFileDescriptor();
        }
        // A null descriptor becomes a FileNotFoundException naming the Uri, so Glide sees a load
        // failure rather than a null resource.
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
}
