/*
 * Static pass-throughs to Glide's ImageHeaderParserUtils that ask a list of header parsers for an
 * image's type or orientation. The input is either an InputStream or a file-descriptor rewinder.
 * The reader variants take the rewinder and buffer pool from the ImageHeaderUtils$2 and $3
 * holders, so callers pass one object per read.
 */
package app;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import o.BufferPool;

/**
 * Asks the header parsers for an image's type and orientation (through Glide's parser utils).
 */
final class ImageHeaderUtils {
    /**
     * No instances are made; every member is static.
     */
    private ImageHeaderUtils() {
    }

    static ImageHeaderParser.ImageType getTypeFromStream(List<ImageHeaderParser> parsers, InputStream stream, BufferPool pool) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, stream, pool);
    }

    static int getOrientationFromStream(List<ImageHeaderParser> parsers, InputStream stream, BufferPool pool) throws IOException {
        return ImageHeaderParserUtils.getOrientation(parsers, stream, pool);
    }

    /**
     * Hands the holder's rewinder to the parsers in place of a stream, and passes its pool along
     * unchanged.
     */
    static ImageHeaderParser.ImageType getTypeFromReader(List<ImageHeaderParser> parsers, ImageHeaderUtils$2 reader) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, reader.rewinder, reader.pool);
    }

    static int getOrientationFromReader(List<ImageHeaderParser> parsers, ImageHeaderUtils$3 reader) throws IOException {
        return ImageHeaderParserUtils.getOrientation(parsers, reader.rewinder, reader.pool);
    }
}
