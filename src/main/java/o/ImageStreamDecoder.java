/*
 * Glide decoder that turns any InputStream into a Bitmap: decode reads the whole stream into a
 * ByteBuffer, wraps it as an ImageDecoder source and hands that to Glide's
 * BitmapImageDecoderResourceDecoder, which applies the requested size and options.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;

public final class ImageStreamDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private final BitmapImageDecoderResourceDecoder decoder = new BitmapImageDecoderResourceDecoder();

    @Override
    public final boolean handles(InputStream input, Options options) {
        // Claims every stream, so an unsupported format only shows up as a failure inside decode.
        return true;
    }

    @Override
    public final Resource<Bitmap> decode(InputStream input, int reqWidth, int reqHeight, Options options) throws IOException {
        InputStream inputStream = (InputStream) input;
        // The entire stream is buffered in memory before decoding starts.
        return this.decoder.decode(ImageDecoder.createSource(ByteBufferUtil.fromStream(inputStream)), reqWidth, reqHeight, options);
    }
}
