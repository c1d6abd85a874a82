package o;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Accepts every input in handles(); decode() then requires an InputStream and throws
 * ClassCastException for any other type.
 */
public final class ImageStreamDecoder implements DataDecoder {
    private final SourceDecoder decoder = new SourceDecoder();

    @Override
    public final boolean handles(Object input, DecodeOptions options) {
        return true;
    }

    @Override
    public final DecodeResult decode(Object input, int reqWidth, int reqHeight, DecodeOptions options) throws IOException {
        InputStream inputStream = (InputStream) input;
        return this.decoder.read(ImageDecoder.createSource(StreamUtils.readStream(inputStream)), reqWidth, reqHeight, options);
    }
}
