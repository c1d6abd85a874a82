/*
 * Reads from a USB endpoint with a time limit by using a helper thread. transfer starts a
 * ReaderThread, which waits 200 ms and then polls bulkTransfer until it gets bytes or timeout ms
 * pass. The caller waits, joins the thread, and copies the result into its buffer, cutting it
 * short if needed. receive does exactly the same. The caller's buffer is only filled and never
 * sent.
 */
package app;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.util.Log;

public final class UsbPortConnection implements PortConnection {
    UsbDeviceConnection connection;
    UsbEndpoint endpoint;
    /**
     * Timeout in milliseconds. It serves as the bulkTransfer timeout and as the limit for both
     * wait loops, so setTimeout should be called before transfer.
     */
    int timeout;

    final class ReaderThread implements Runnable {
        /**
         * Guarded by this ReaderThread's monitor. It stays null until a read returns data.
         */
        private byte[] result;
        private UsbPortConnection outer = UsbPortConnection.this;

        @Override
        public final void run() {
            byte[] bArr = new byte[256];
            try {
                long currentTimeMillis = System.currentTimeMillis();
                Thread.sleep(200);
                long currentTimeMillis2 = System.currentTimeMillis();
                // Time is measured from before the 200 ms sleep, and each bulkTransfer may block
                // for up to timeout. With timeout 1000, the total can run past one second.
                while (currentTimeMillis2 - currentTimeMillis < ((long) this.outer.timeout)) {
                    int bulkTransfer = this.outer.connection.bulkTransfer(this.outer.endpoint, bArr, 256, this.outer.timeout);
                    // Only the first non-empty read is kept. A result of 0 or less leads to
                    // another try after 100 ms.
                    if (bulkTransfer > 0) {
                        setResult(bArr, bulkTransfer);
                        break;
                    }
                    Thread.sleep(100);
                    currentTimeMillis2 = System.currentTimeMillis();
                }
            } catch (InterruptedException e) {
                StringBuilder stringBuilder = new StringBuilder("run() : ");
                stringBuilder.append(e.getMessage());
                Log.e("USBPortConnection RThread", stringBuilder.toString());
            }
        }

        public final byte[] getResult() {
            byte[] bArr;
            synchronized (this) {
                bArr = this.result;
            }
            return bArr;
        }

        private void setResult(byte[] bArr, int i) {
            synchronized (this) {
                // Only the i bytes read are kept, so a 10-byte read gives a 10-byte result, not
                // 256.
                this.result = new byte[i];
                System.arraycopy(bArr, 0, this.result, 0, i);
            }
        }
    }

    @Override
    public final void setTimeout(int i) {
        this.timeout = i;
    }

    @Override
    public final int receive(byte[] bArr) {
        return transfer(bArr);
    }

    @Override
    public final int transfer(byte[] bArr) {
        try {
            ReaderThread reader = new ReaderThread();
            Thread thread = new Thread(reader);
            thread.start();
            long currentTimeMillis = System.currentTimeMillis();
            Thread.sleep(400);
            // Wait until the reader is done or the timeout has passed
            while (thread.isAlive() && System.currentTimeMillis() - currentTimeMillis <= ((long) this.timeout)) {
                Thread.sleep(100);
            }
            // join waits for the reader even if the loop left on timeout, so a call can take
            // longer than timeout.
            thread.join();
            byte[] result = reader.getResult();
            if (result == null) {
                // No data in time returns -1, after an extra 100 ms pause.
                Thread.sleep(100);
                return -1;
            }
            if (result.length > bArr.length) {
                // For example, a 20-byte result and an 8-byte buffer copy 8 bytes and return 8.
                // The other 12 bytes are lost.
                System.arraycopy(result, 0, bArr, 0, bArr.length);
                return bArr.length;
            }
            System.arraycopy(result, 0, bArr, 0, result.length);
            return result.length;
        } catch (Throwable e) {
            // Any Throwable, including InterruptedException, is rethrown unchanged as if
            // unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
