/*
 * Runs a USB bulk link for the app. A background thread with its own Looper keeps pulling incoming
 * bytes into a shared static ring buffer, and callers take them one at a time with receive(byte[],
 * int, int) and write with send. The open link is a static handle guarded by lock. A failed write,
 * or the end of the read loop, closes it and sets it to null, after which device reads and writes
 * return 0.
 */
package app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UsbIoThread extends Thread {
    private static final Object lock = new Object();
    private static UsbDeviceBase.UsbDeviceHandle handle;
    public static ByteRingBuffer buffer;

    static {
        new UsbDeviceModes();
        handle = null;
        buffer = new ByteRingBuffer();
    }

    static int receive(byte[] bArr) {
        return receiveLocked(bArr, 64);
    }

    private UsbIoThread() {
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void run() {
        // Prepare must come before the handler is built, since the no-argument Handler constructor
        // binds to the current thread's Looper; loop then blocks this thread while it dispatches
        // messages.
        Looper.prepare();
        Looper.myLooper();
        new ReadHandler().sendEmptyMessage(1000);
        Looper.loop();
    }

    static final class ReadHandler extends Handler {
        private ReadHandler() {
        }

        @Override
        public final void handleMessage(Message message) {
            if (message.what == 1000) {
                byte[] bArr = new byte[64];
                // Polls the device every 10 ms until an error or interruption, then closes it.
                try {
                    while (true) {
                        int i;
                        do {
                            // Returns 0 both when nothing arrived within the 1 ms transfer timeout
                            // and on a transfer error, so errors fall through to the sleep.
                            i = UsbIoThread.receive(bArr);
                            if (i > 0) {
                                for (int i2 = 0; i2 < i; i2++) {
                                    UsbIoThread.buffer.put(bArr[i2]);
                                }
                                UsbIoThread.notifyReceived();
                            }
                        } while (i > 0);
                        Thread.sleep(10);
                    }
                } catch (Exception unused) {
                }
                UsbIoThread.close();
            }
        }
    }

    static void notifyReceived() {
    }

    public static void close() {
        // Takes the same lock as send and device reads, so the handle is not closed in the middle
        // of a transfer.
        synchronized (lock) {
            try {
                UsbDeviceModes.closeHandle(handle);
                handle = null;
            } catch (Exception e) {
            }
        }
    }

    public static int send(byte[] bArr, int i, int i2) {
        int sendLocked;
        synchronized (lock) {
            sendLocked = sendLocked(bArr, i, i2);
        }
        return sendLocked;
    }

    private static int sendLocked(byte[] bArr, int i, int i2) {
        int i3 = 0;
        try {
            UsbDeviceBase.UsbDeviceHandle usbDeviceHandle = handle;
            // -1001 means no usable handle, endpoint or array, and -1003 a negative offset or
            // length. Any negative result, or an exception such as offset plus length running past
            // the array, closes the handle and returns 0.
            int i4 = -1001;
            if (usbDeviceHandle != null && bArr != null && usbDeviceHandle.outEndpoint != null && usbDeviceHandle.connection != null) {
                if (i2 < 0 || i < 0) {
                    i4 = -1003;
                } else {
                    // Copies the slice into an array starting at 0. For example, offset 2 and
                    // length 3 sends bArr[2], bArr[3] and bArr[4] with a 2000 ms timeout.
                    byte[] bArr2 = new byte[i2];
                    for (int i5 = 0; i5 < i2; i5++) {
                        bArr2[i5 + 0] = bArr[i + i5];
                    }
                    i4 = usbDeviceHandle.connection.bulkTransfer(usbDeviceHandle.outEndpoint, bArr2, i2, 2000);
                }
            }
            if (i4 < 0) {
                throw new Exception("write error");
            }
            i3 = i4;
        } catch (Exception unused) {
            try {
                UsbDeviceModes.closeHandle(handle);
                handle = null;
            } catch (Exception e) {
            }
        }
        return i3;
    }

    // Waits up to i2 milliseconds for one buffered byte and stores it at the start of bArr.
    public static int receive(byte[] bArr, int i, int i2) {
        int i3;
        synchronized (UsbIoThread.class) {
            long currentTimeMillis = System.currentTimeMillis();
            int i4 = 0;
            // Busy-waits without sleeping. It returns 0 once the timeout passes with the buffer
            // still empty, and at once if the timeout is 0 or negative; equal head and tail mean
            // empty.
            while (System.currentTimeMillis() - currentTimeMillis < ((long) i2)) {
                ByteRingBuffer ringBuffer = buffer;
                boolean z = false;
                if (ringBuffer.head == ringBuffer.tail) {
                    z = true;
                }
                if (!z) {
                    bArr[i4] = buffer.take();
                    i4++;
                }
                if (i4 == 1) {
                    break;
                }
            }
            i3 = i4;
        }
        return i3;
    }

    /**
     * Asks for 64 bytes with a 1 ms timeout, so bArr must hold up to 64 bytes. Negative results,
     * including -1001 for a missing handle, come back as 0.
     */
    private static int receiveLocked(byte[] bArr, int i) {
        int i2;
        synchronized (lock) {
            UsbDeviceBase.UsbDeviceHandle usbDeviceHandle = handle;
            int i3 = -1001;
            if (usbDeviceHandle != null && bArr != null && usbDeviceHandle.inEndpoint != null && usbDeviceHandle.connection != null) {
                byte[] bArr2 = new byte[64];
                i3 = usbDeviceHandle.connection.bulkTransfer(usbDeviceHandle.inEndpoint, bArr2, 64, 1);
                for (int i4 = 0; i4 < i3; i4++) {
                    bArr[i4 + 0] = bArr2[i4];
                }
            }
            if (i3 >= 0) {
                i2 = i3;
            } else {
                i2 = 0;
            }
        }
        return i2;
    }

    /**
     * Empties the ring buffer by making head and tail equal under the buffer's own lock, so bytes
     * not yet taken are dropped.
     */
    public static void reset() {
        ByteRingBuffer ringBuffer = buffer;
        synchronized (ringBuffer.lock) {
            ringBuffer.head = 0;
            ringBuffer.tail = 0;
        }
    }
}
