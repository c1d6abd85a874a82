/*
 * Turns a format code and a quality into the Bitmap compression settings and the file extension of
 * a saved signature image.
 */
package o;

import android.graphics.Bitmap;

/** How a signature image is saved: 1 JPEG, 2 WEBP, any other code PNG; with a quality of 0 to 100. */
public final class SignatureFormat {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    private SignatureFormat(Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    public static SignatureFormat format(int code, int quality) {
        Bitmap.CompressFormat format;
        switch (code) {
            case 1:
                format = Bitmap.CompressFormat.JPEG;
                break;
            case 2:
                format = Bitmap.CompressFormat.WEBP;
                break;
            default:
                format = Bitmap.CompressFormat.PNG;
                break;
        }
        // Quality is clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        return new SignatureFormat(format, Math.max(0, Math.min(100, quality)));
    }

    String extension() {
        // The extension follows the format, so a saved file's name matches its bytes.
        return compressFormat == Bitmap.CompressFormat.JPEG ? "jpg" : compressFormat == Bitmap.CompressFormat.WEBP ? "webp" : "png";
    }
}
