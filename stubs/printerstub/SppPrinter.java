package printerstub;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a Bluetooth SPP receipt printer (the HPRT/CPCL and ESC/POS printers the app's drivers
 * talk to). It is the far end of the printer link: toPrinter() takes every byte a driver writes and
 * keeps what would go to paper; fromPrinter() carries its answers to the status queries, made from
 * its own state (paper, cover): ESC h (CPCL status: bit 1 paper out, bit 2 cover open) and
 * DLE EOT n (ESC/POS real-time status). With the cover open or no paper it is offline: what it
 * receives stays in its buffer and goes to paper once it is online again.
 */
public final class SppPrinter {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final ByteArrayOutputStream held = new ByteArrayOutputStream();
    private final LinkedBlockingQueue<Integer> answers = new LinkedBlockingQueue<>();
    private volatile boolean paperOut;
    private volatile boolean coverOpen;
    private volatile int statusQueries;
    // bytes of a command still being read: 0 none, ESC or DLE, then DLE EOT
    private int pending;

    private final OutputStream toPrinter = new OutputStream() {
        @Override
        public void write(int b) {
            take(b & 0xFF);
        }
    };

    private final InputStream fromPrinter = new InputStream() {
        @Override
        public int read() {
            try {
                Integer b = answers.poll(10, TimeUnit.SECONDS);
                return b == null ? -1 : b;
            } catch (InterruptedException e) {
                return -1;
            }
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            if (length == 0) return 0;
            int first = read();
            if (first < 0) return -1;
            buffer[offset] = (byte) first;
            int n = 1;
            Integer b;
            while (n < length && (b = answers.poll()) != null) {
                buffer[offset + n++] = (byte) (int) b;
            }
            return n;
        }

        @Override
        public int available() {
            return answers.size();
        }
    };

    /** What the host writes to the printer. */
    public OutputStream toPrinter() {
        return toPrinter;
    }

    /** What the host reads from the printer. */
    public InputStream fromPrinter() {
        return fromPrinter;
    }

    public synchronized void setPaperOut(boolean out) {
        paperOut = out;
        release();
    }

    public synchronized void setCoverOpen(boolean open) {
        coverOpen = open;
        release();
    }

    // back online: the buffer goes to paper
    private void release() {
        if (!paperOut && !coverOpen) {
            printed.write(held.toByteArray(), 0, held.size());
            held.reset();
        }
    }

    public int statusQueries() {
        return statusQueries;
    }

    /** All bytes that would go to paper, status queries left out. */
    public synchronized byte[] printedBytes() {
        return printed.toByteArray();
    }

    /** What would go to paper, read in the given charset. */
    public String printedText(String charset) {
        return new String(printedBytes(), Charset.forName(charset));
    }

    private synchronized void take(int b) {
        if (pending == 0x1B) {
            pending = 0;
            if (b == 'h') {
                answer(cpclStatus());
                return;
            }
            paper(0x1B);
        } else if (pending == 0x10) {
            pending = 0;
            if (b == 0x04) {
                pending = 0x1004;
                return;
            }
            paper(0x10);
        } else if (pending == 0x1004) {
            pending = 0;
            answer(escPosStatus(b));
            return;
        }
        if (b == 0x1B || b == 0x10) {
            pending = b;
            return;
        }
        paper(b);
    }

    private void paper(int b) {
        (paperOut || coverOpen ? held : printed).write(b);
    }

    private int cpclStatus() {
        int status = 0;
        if (paperOut) status |= 2;
        if (coverOpen) status |= 4;
        return status;
    }

    // DLE EOT n: fixed bits 1 and 4 are set (0x12); n 1 tells offline (bit 3), n 2 the cover, n 4 the paper
    private int escPosStatus(int n) {
        int status = 0x12;
        if (n == 1 && (coverOpen || paperOut)) status |= 0x08;
        if (n == 2 && coverOpen) status |= 0x04;
        if (n == 2 && paperOut) status |= 0x20;
        if (n == 4 && paperOut) status |= 0x60;
        return status;
    }

    private void answer(int status) {
        statusQueries++;
        answers.add(status);
    }
}
