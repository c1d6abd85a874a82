/*
 * Callable that decodes an ImageSource's bytes into a Bitmap. When BitmapFactory cannot decode
 * them, it throws an IOException naming the source.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.concurrent.Callable;

final class ImageDecodeTask implements Callable {
    private final ImageSource source;

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        ImageSource imageSource = this.source;
        byte[] bytes = imageSource.getBytes();
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // decodeByteArray returns null rather than throwing for data it cannot decode, so null is
        // turned into an IOException here.
        if (decodeByteArray != null) {
            return decodeByteArray;
        }
        // String.valueOf makes a null name appear as null in the message instead of failing.
        java.lang.String valueOf = java.lang.String.valueOf(imageSource.name);
        StringBuilder sb = new StringBuilder(java.lang.String.valueOf(valueOf).length() + 24);
        sb.append("Failed to decode image: ");
        sb.append(valueOf);
        throw new IOException(sb.toString());
    }

    ImageDecodeTask(ImageSource imageSource) {
        this.source = imageSource;
    }
}
