/*
 * Turns a byte stream into log lines: bytes collect in a buffer until a newline, then the line
 * goes to the TraceLogger's logger at FINEST and, with debug on, to standard output.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;

/** Collects traced bytes into lines and logs each line (FINEST), printing it too in debug mode. */
public final class LoggerOutputStream extends OutputStream {
    private final TraceLogger context;
    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

    public LoggerOutputStream(TraceLogger context) {
        this.context = context;
    }

    @Override
    public void write(int oneByte) {
        // Carriage returns are dropped, so CRLF and LF endings both give one line without a
        // trailing return; a newline on an empty buffer logs an empty line.
        if (oneByte == '\n') {
            flushLine();
        } else if (oneByte != '\r') {
            line.write(oneByte);
        }
    }

    @Override
    public void flush() {
        // Only a pending partial line is emitted, so a flush right after a newline adds no blank
        // line.
        if (line.size() > 0) {
            flushLine();
        }
    }

    private void flushLine() {
        // ISO-8859-1 maps each byte to one char, so multi-byte UTF-8 text appears as separate
        // chars instead of failing to decode.
        String text = new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
        line.reset();
        if (context.debug) {
            System.out.println(text);
        }
        context.logger.log(Level.FINEST, text);
    }
}
