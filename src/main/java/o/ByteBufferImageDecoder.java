package o;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements SourceDecoder {
    private final CashDrawerDeviceImpl decoder = new CashDrawerDeviceImpl();

    @Override
    public final MSRUtils decode(Object buffer, int width, int height, DecodeOptions options) throws IOException {
        // A non-ByteBuffer argument throws ClassCastException here, since handles() never filters
        // by type.
        android.graphics.ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) buffer);
        return this.decoder.read(source, width, height, options);
    }

    @Override
    public final boolean handles(Object buffer, DecodeOptions options) {
        // Accepts any input and any options unconditionally.
        return true;
    }
}
