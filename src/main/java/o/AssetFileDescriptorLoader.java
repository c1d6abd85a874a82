/*
 * Supplies an AssetFileDescriptor for a content Uri by filling in ContentUriLoader's open and
 * close steps. openResource opens the Uri through the ContentResolver in read-only "r" mode and
 * turns a null descriptor into a FileNotFoundException. closeResource closes what was opened, and
 * getDataClass reports AssetFileDescriptor as the data type.
 */
package o;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader extends ContentUriLoader {
    /**
     * The cast is unchecked, so passing anything other than an AssetFileDescriptor throws
     * ClassCastException.
     */
    @Override
    protected final void closeResource(Object resource) throws IOException {
        ((AssetFileDescriptor) resource).close();
    }

    public AssetFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    protected final Object openResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            return openAssetFileDescriptor;
        }
        // A null from the resolver becomes a FileNotFoundException that names the Uri, so callers
        // never receive a null resource.
        StringBuilder sb = new StringBuilder("FileDescriptor is null for: ");
        sb.append(uri);
        throw new FileNotFoundException(sb.toString());
    }
}
