/*
 * Adapts a DataWriter to OutputStream. The byte-array write overloads forward to it and turn each
 * DataWriteException into an IOException with the same localized message.
 */
package app;

import java.io.IOException;
import java.io.OutputStream;

public final class DataWriterOutputStream extends OutputStream {
    private DataWriter target;

    public DataWriterOutputStream(DataWriter writer) {
        this.target = writer;
    }

    @Override
    public final void write(int i) throws IOException {
        // Single-byte writes are rejected with an IOException, so callers must pass byte arrays.
        throw new IOException("This method is not implemented.");
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        try {
            this.target.write(bytes);
        } catch (DataWriteException e) {
            // Only the message is carried over; the DataWriteException is not attached as the
            // cause.
            throw new IOException(e.getLocalizedMessage());
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        try {
            this.target.write(bytes, offset, length);
        } catch (DataWriteException e) {
            throw new IOException(e.getLocalizedMessage());
        }
    }
}
