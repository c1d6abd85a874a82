package o;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;

/**
 * Passes all bytes on to the wrapped stream and, while tracing is on, also copies them
 * to a dump stream, escaped if {@link #escape} is set.
 */
public final class EscapingOutputStream extends FilterOutputStream {

    /**
     * True if the written bytes are also dumped: in debug mode or with FINEST level logging.
     */
    public boolean enabled = false;

    /**
     * When set, dumped bytes are written in a readable escaped form instead of raw.
     */
    public boolean escape = false;

    public EscapingOutputStream(final OutputStream out, final TraceLogger context) {
        super(out);
        enabled = context.debug
                || context.logger.isLoggable(Level.FINEST);
        dumper = new LoggerOutputStream(context);
    }

    @Override
    public void write(final int oneByte) throws IOException {
        if (enabled) {
            if (escape) {
                writeEscaped(oneByte);
            } else {
                dumper.write(oneByte);
            }
        }
        // The wrapped stream always gets the unescaped byte, whether or not dumping is on.
        super.write(oneByte);
    }

    @Override
    public void write(final byte[] data, final int off, final int len) throws IOException {
        if (enabled) {
            if (escape) {
                for (int i = 0; i < len; i++) {
                    writeEscaped(data[off + i]);
                }
            } else {
                dumper.write(data, off, len);
            }
        }
        // Writes straight to out, because FilterOutputStream's array write goes through write(int)
        // and would dump every byte a second time.
        out.write(data, off, len);
    }

    private void writeEscaped(final int oneByte) throws IOException {
        int byteToWrite = oneByte & (0xFF);
        // Bytes above 127 get an M- prefix and lose the high bit: 0xE9 becomes M-i.
        if (byteToWrite > 127) {
            dumper.write('M');
            dumper.write('-');
            byteToWrite &= (0x7F);
        }
        if (byteToWrite == '\r') {
            dumper.write('\\');
            dumper.write('r');
        } else if (byteToWrite == '\n') {
            dumper.write('\\');
            dumper.write('n');
            // A newline is shown as \n and then also written as a real line break, so the dump
            // keeps its lines.
            dumper.write('\n');
        } else if (byteToWrite == '\t') {
            dumper.write('\\');
            dumper.write('t');
        } else if (byteToWrite < 32) {
            // Other control bytes use caret notation: 0x01 becomes ^A, since 1 + 64 = 65.
            dumper.write('^');
            dumper.write(byteToWrite + 64);
        } else {
            dumper.write(byteToWrite);
        }
    }

    private final OutputStream dumper;
}
