package app;

/** Writes bytes to a device or channel; failures come as DataWriteException. */
public interface DataWriter {
    void write(byte[] bytes) throws DataWriteException;

    void write(byte[] bytes, int offset, int length) throws DataWriteException;
}
