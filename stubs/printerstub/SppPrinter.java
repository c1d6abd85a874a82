package printerstub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Stand-in for a Bluetooth SPP receipt printer (the HPRT/CPCL and ESC/POS printers the app's drivers
 * talk to). It sits at the far end of the printer link: it takes every byte a driver writes, keeps
 * what would be printed, and answers the status queries from its own state (paper, cover):
 * ESC h (CPCL status: bit 2 paper out, bit 4 cover open) and DLE EOT n (ESC/POS real-time status).
 */
public final class SppPrinter {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private volatile boolean paperOut;
    private volatile boolean coverOpen;
    private volatile int statusQueries;
    private Thread reader;

    /** Starts serving a link: fromHost gives what the driver writes, toHost carries the answers. */
    public synchronized void attach(final InputStream fromHost, final OutputStream toHost) {
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                serve(fromHost, toHost);
            }
        }, "spp-printer");
        reader.setDaemon(true);
        reader.start();
    }

    public void setPaperOut(boolean out) {
        paperOut = out;
    }

    public void setCoverOpen(boolean open) {
        coverOpen = open;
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

    private void serve(InputStream in, OutputStream out) {
        try {
            int b;
            while ((b = in.read()) != -1) {
                if (b == 0x1B) {
                    int next = in.read();
                    if (next == 'h') {
                        answer(out, cpclStatus());
                        continue;
                    }
                    keep(b);
                    if (next != -1) keep(next);
                } else if (b == 0x10) {
                    int next = in.read();
                    if (next == 0x04) {
                        int n = in.read();
                        answer(out, escPosStatus(n));
                        continue;
                    }
                    keep(b);
                    if (next != -1) keep(next);
                } else {
                    keep(b);
                }
            }
        } catch (IOException e) {
            // the link closed
        }
    }

    private int cpclStatus() {
        int status = 0;
        if (paperOut) status |= 2;
        if (coverOpen) status |= 4;
        return status;
    }

    // DLE EOT n: 1 printer, 2 offline (cover), 4 paper; fixed bits 1 and 4 are set (0x12)
    private int escPosStatus(int n) {
        int status = 0x12;
        if (n == 2 && coverOpen) status |= 0x04;
        if (n == 2 && paperOut) status |= 0x20;
        if (n == 4 && paperOut) status |= 0x60;
        return status;
    }

    private void answer(OutputStream out, int status) throws IOException {
        statusQueries++;
        out.write(status);
        out.flush();
    }

    private synchronized void keep(int b) {
        printed.write(b);
    }
}
