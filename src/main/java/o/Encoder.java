package o;

import java.io.File;

/** Writes data of one type to a file (Glide's Encoder shape); true when it was written. */
public interface Encoder<T> {
    boolean encode(T data, File file);
}
