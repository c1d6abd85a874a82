/*
 * Contract for a log sink: append timestamped text, read it back as text or bytes, clear, close.
 */
package o;

public interface LogStore {
    void close();

    byte[] getBytes();

    void clear();

    java.lang.String getText();

    void append(long time, java.lang.String text);

}
