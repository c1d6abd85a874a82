/*
 * Reads one chunk of bytes from a shared device input stream, giving up after a time limit. The
 * constructor makes sure the DeviceConnection and DeviceStreams instances exist, then takes the
 * input stream from DeviceStreams. Each read call starts a ReadTask on a new thread. That task
 * polls for available bytes and stores a copy of the first chunk it reads, while the calling
 * thread waits for the task to finish or for the timeout to pass. The result is copied into the
 * caller's array, or -1 is returned when nothing arrived.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

public final class TimedStreamReader {
    /**
     * Set at construction and reset at the start of each read call, so each ReadTask's deadline
     * counts from its own read call.
     */
    long startTime;
    /**
     * Limit in milliseconds, checked both by ReadTask's polling loop and by read's wait loop.
     */
    int timeout;
    InputStream input;

    public TimedStreamReader() {
        this(4000);
    }

    public TimedStreamReader(int i) {
        this.startTime = System.currentTimeMillis();
        this.timeout = i;
        // Both instances are created here when absent, so DeviceStreams.instance is non-null when
        // its input is taken below.
        if (DeviceConnection.instance == null) {
            DeviceConnection.instance = new DeviceConnection();
        }
        if (DeviceStreams.instance == null) {
            DeviceStreams.instance = new DeviceStreams();
        }
        this.input = DeviceStreams.instance.input;
    }

    final class ReadTask implements Runnable {
        private byte[] data;
        private TimedStreamReader owner;
        private int count;

        private ReadTask() {
            owner = TimedStreamReader.this;
            count = 0;
        }

        public void run() {
            // One read takes at most 259 bytes, so read returns at most the smaller of 259 and
            // b.length.
            byte[] buf = new byte[259];
            boolean timeoutHasHappened = false;
            try {
                Thread.sleep(100);
                while (!timeoutHasHappened) {
                    // Checking available() first keeps the loop from blocking in read, so it can
                    // still see the deadline; a read returning zero or less ends the task with
                    // count still 0.
                    if (TimedStreamReader.this.input.available() > 0) {
                        int c = TimedStreamReader.this.input.read(buf, 0, buf.length);
                        if (c > 0) {
                            store(buf, c);
                            count += c;
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // check for timeout
                        if (System.currentTimeMillis() - TimedStreamReader.this.startTime >
                                TimedStreamReader.this.timeout) {
                            timeoutHasHappened = true;
                        }
                    }
                    // An interrupt from read lands in this sleep and ends the task through the
                    // empty catch.
                    Thread.sleep(125);
                }
            } catch (IOException ioe) {
            } catch (InterruptedException ie) {
            }
        }

        /**
         * Locks on the task, like store, so the calling thread sees the array written by the task
         * thread.
         */
        public byte[] getData() {
            synchronized (this) {
                return this.data;
            }
        }

        public int getCount() {
            synchronized (this) {
                return this.count;
            }
        }

        private void store(byte[] bArr, int i) {
            synchronized (this) {
                this.data = new byte[i];
                System.arraycopy(bArr, 0, this.data, 0, i);
            }
        }
    }

    public final int read(byte[] b) {

        int returnInt = 0;

        try {
            // Waits at most timeout ms (4000 by default) for the read task; bytes beyond b.length are dropped.
            startTime = System.currentTimeMillis();
            ReadTask readTask = new ReadTask();
            Thread readThread = new Thread(readTask);
            readThread.start();
            long startedAt = System.currentTimeMillis();
            Thread.sleep(400);

            // Even a fast read costs at least the 400 ms sleep above; the loop then stops when the
            // thread ends or timeout ms have passed.
            while (readThread.isAlive() && System.currentTimeMillis() - startedAt <= (long) timeout) {
                Thread.sleep(100);
            }

            if (readThread.isAlive()) {
                readThread.interrupt();
            }

            // A count of 0 covers timeout, IOException, interruption and empty reads; data is
            // still null then, so this check must come before getData.
            if (readTask.getCount() == 0) {
                Thread.sleep(100);
                return -1;
            }

            byte[] readBytes = readTask.getData();

            // For example, 259 bytes read into a 100-byte b copies the first 100 and returns 100.
            if (readBytes.length > b.length) {
                System.arraycopy(readBytes, 0, b, 0, b.length);
                returnInt = b.length;
            } else {
                System.arraycopy(readBytes, 0, b, 0, readBytes.length);
                returnInt = readBytes.length;
            }

        } catch (InterruptedException e) {
            // Passes the InterruptedException on unchecked, since read declares no exceptions.
            throw sneakyThrow(e);
        }

        return returnInt;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
