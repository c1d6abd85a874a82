/*
 * Encodes bytes as text by inverting each byte, splitting it into two four-bit nibbles and
 * run-length coding runs of equal nibbles. Each run is written through writeChar as optional count
 * letters followed by the nibble's uppercase hex digit. The pending nibble and run length persist
 * across write calls, so a run can span several writes. Nothing reaches the output for the last
 * run until flush emits it, so callers must flush before reading the result.
 */
package o;

import zebra.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class RunLengthOutputStream extends EncodingOutputStream {
    /**
     * Counts paired index by index with RUN_CHARS; after 380, every remainder left is below 20, so
     * the greedy pass in writeRun needs each entry at most once.
     */
    private static final int[] RUN_SIZES = {380, 360, 340, 320, 300, 280, 260, 240, 220, 200, 180, 160, 140, 120, 100, 80, 60, 40, 20, 19, 18, 17, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1};
    private static final char[] RUN_CHARS = {'y', 'x', 'w', 'v', 'u', 't', 's', 'r', 'q', 'p', 'o', 'n', 'm', 'l', 'k', 'j', 'i', 'h', 'g', 'Y', 'X', 'W', 'V', 'U', 'T', 'S', 'R', 'Q', 'P', 'O', 'N', 'M', 'L', 'K', 'J', 'I', 'H', 'G'};
    private byte currentNibble = 0;
    private int runLength = 0;

    /**
     * Example: a run of 425 writes 'z' for the full 400, then 'g' for 20 and 'K' for 5, then the
     * hex digit; a run of 1 writes only the digit.
     */
    private void writeRun() throws IOException {
        try {
            // never runs; keeps the catch clause below valid
            if (false) {
                throw (EncodingException) null;
            }
            if (this.runLength > 1) {
                int fullRuns = this.runLength / 400;
                int remainder = this.runLength % 400;
                for (int i = 0; i < fullRuns; i++) {
                    writeChar('z');
                }
                for (int i2 = 0; i2 < RUN_SIZES.length; i2++) {
                    if (remainder >= RUN_SIZES[i2]) {
                        writeChar(RUN_CHARS[i2]);
                        remainder -= RUN_SIZES[i2];
                    }
                }
            }
            // Masking to four bits keeps toHexString to a single character, so 15 becomes 'F'.
            writeChar(Integer.toHexString(this.currentNibble & 15).toUpperCase().charAt(0));
        } catch (EncodingException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public final void write(byte[] b) throws IOException {
        int i = 0;
        while (i < b.length) {
            byte currentByte = b[i];
            // nibbles of the inverted byte, high first
            int inverted = ~currentByte;
            // For example, byte 0x00 inverts to 0xFF and yields nibbles 15 and 15, a run of 2 that
            // flushes as 'H' then 'F'.
            byte[] halves = {(byte) ((inverted >> 4) & 15), (byte) (inverted & 15)};
            int j = 0;
            while (j < 2) {
                byte half = halves[j];
                // A run length of zero means nothing is pending, so this nibble starts a new run.
                if (this.runLength == 0) {
                    this.currentNibble = half;
                } else if (this.currentNibble != half) {
                    writeRun();
                    this.currentNibble = half;
                    this.runLength = 1;
                    j++;
                    continue;
                }
                this.runLength++;
                j++;
            }
            i++;
        }
    }

    @Override
    public final void flush() throws IOException {
        // Writes the pending run before calling super.flush, and resets the length so the next
        // write begins a fresh run.
        if (this.runLength > 0) {
            writeRun();
            this.runLength = 0;
        }
        super.flush();
    }

    public RunLengthOutputStream(OutputStream outputStream) {
        this.target = outputStream;
        this.buffer = new ByteArrayOutputStream();
    }
}
