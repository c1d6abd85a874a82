/*
 * Decodes a Glide ByteBuffer into a Bitmap by wrapping the buffer as an Android ImageDecoder
 * source and handing it, with the requested size and options, to the ImageDecoder-based Glide
 * bitmap decoder held in a field.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    private final BitmapImageDecoderResourceDecoder decoder = new BitmapImageDecoderResourceDecoder();

    @Override
    public final Resource<Bitmap> decode(ByteBuffer buffer, int width, int height, Options options) throws IOException {
        android.graphics.ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) buffer);
        return this.decoder.decode(source, width, height, options);
    }

    @Override
    public final boolean handles(ByteBuffer buffer, Options options) {
        // Accepts every buffer without checking its content, so an unsupported format shows up
        // only when decode fails.
        return true;
    }
}
