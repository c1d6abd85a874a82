package o;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Sewoo Android SDK: the reader of the printer link. It runs until the link
 * closes; while an MSR read is on (MsrSession) the bytes go to the MSR handler as RawData,
 * otherwise they are kept for the status queries (PrinterProtocol).
 */
public final class ReceiveTask implements Runnable {
    static final LinkedBlockingQueue<Integer> received = new LinkedBlockingQueue<>();

    @Override
    public void run() {
        byte[] buffer = new byte[256];
        while (!Thread.currentThread().isInterrupted()) {
            StreamHolder holder = StreamHolder.instance;
            InputStream in = holder == null ? null : holder.inputStream;
            if (in == null) {
                return;
            }
            int n;
            try {
                n = in.read(buffer);
            } catch (IOException e) {
                return;
            }
            if (n < 0) {
                // nothing came in that while; the reader ends with the link
                if (!BtConnection.getInstance().connected) {
                    return;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            MsrSession msr = MsrSession.getInstance();
            Handler handler = msr.handler;
            if (msr.reading && handler != null) {
                byte[] raw = new byte[n];
                System.arraycopy(buffer, 0, raw, 0, n);
                Bundle data = new Bundle();
                data.putByteArray("RawData", raw);
                data.putInt("RawDataSize", n);
                handler.sendMessage(Message.obtain(handler, 0, data));
                continue;
            }
            for (int i = 0; i < n; i++) {
                received.offer(buffer[i] & 0xFF);
            }
        }
    }

    /** The next byte the printer sent, or -1 when none comes in that time. */
    static int next(long timeoutMillis) {
        try {
            Integer b = received.poll(timeoutMillis, TimeUnit.MILLISECONDS);
            return b == null ? -1 : b;
        } catch (InterruptedException e) {
            return -1;
        }
    }
}
