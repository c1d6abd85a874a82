package o;

import com.bumptech.glide.util.ByteBufferUtil;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Byte buffers of files, from Glide's ByteBufferUtil. */
final class ByteBufferUtils {
    private ByteBufferUtils() {
    }

    static ByteBuffer fromFile(File file) throws IOException {
        return ByteBufferUtil.fromFile(file);
    }
}
