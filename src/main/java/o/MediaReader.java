package o;

import java.io.IOException;
import java.io.InputStream;

/** Reads media from a stream that can seek (StreamDataSource). */
public class MediaReader {
    public abstract static class SeekableStream extends InputStream {
        public abstract void seek(long position) throws IOException;
    }
}
