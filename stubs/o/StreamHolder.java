package o;

import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for the Sewoo Android SDK: the streams of the open printer link, shared by its sender and reader. */
public final class StreamHolder {
    public static StreamHolder instance;

    public volatile InputStream inputStream;
    public volatile OutputStream outputStream;
}
