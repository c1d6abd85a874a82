/*
 * Drives a card reader through a shared ReaderPort. readCard sends the start command and checks a
 * status flag, and if the flag is set it starts a background ReadTask. That task collects raw
 * bytes, either from a ReaderDevice when one is set or from the shared ReaderStream, until a 100
 * ms timeout. It then splits the bytes into three track strings and posts them, with the raw
 * buffer, to the handler. Only one worker thread is kept; it is stopped through stopRequested and
 * interrupt before each status query.
 */
package core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.InputStream;

public final class MsrReader {
    private static MsrReader instance = null;
    private static final byte fieldSeparator[];
    /**
     * These bytes split the collected data into lines; fieldSeparator splits a line into fields,
     * and trackSeparator ends the last field.
     */
    private static final byte lineSeparator[] = {
            13, 10, 0
    };
    private static final byte trackSeparator[];
    public Handler handler;
    java.lang.String tag;
    private ReaderPort keyOwner;
    private int dataLength;
    /**
     * When this is non-null, data and status come from this device; when null, the shared
     * ReaderStream and DefaultStatusReader are used instead.
     */
    private ReaderDevice slotAllocator;
    private boolean stopRequested;
    private Thread workerThread;
    private ReaderCommands commands;

    private MsrReader() {
        tag = "AndroidMSR";
        dataLength = 0;
        commands = new ReaderCommands();
        if (ReaderPort.instance == null)
            ReaderPort.instance = new ReaderPort();
        keyOwner = ReaderPort.instance;
    }

    public static MsrReader getInstance() {
        if (instance == null)
            instance = new MsrReader();
        return instance;
    }

    /**
     * Pauses the worker so it does not take the status reply, reads status into a 16-byte buffer,
     * and restarts the worker if it was running. Returns whether bit 0x40 of the last status byte
     * is set: readStatus returning 3 with status[2] = 0x41 gives true, and a return of 0 or less
     * gives false.
     */
    private boolean detectTrack()
            throws InterruptedException {
        byte status[] = new byte[16];
        boolean flag = stopWorker();
        Thread.sleep(200L);
        keyOwner.send(new byte[0], false);
        Thread.sleep(200L);
        int i = -1;
        if (slotAllocator != null) {
            if (slotAllocator instanceof InternalReaderDevice) {
                i = slotAllocator.readStatus(status);
            } else if (slotAllocator instanceof ExternalReaderDevice) {
                i = slotAllocator.readStatus(status);
            }
        } else {
            i = (new DefaultStatusReader()).readStatus(status);
        }
        // restart the worker if it was running before the status query
        if (flag) {
            workerThread = new Thread(new ReadTask());
            stopRequested = false;
            workerThread.start();
        }
        return i > 0 && (status[i - 1] & 0x40) > 0;
    }

    private boolean stopWorker()
            throws InterruptedException {
        // With no device set, an empty frame also goes to the port before the 300 ms wait and the
        // interrupt; the return value tells whether a worker was running.
        if (workerThread != null && workerThread.isAlive()) {
            stopRequested = true;
            if (slotAllocator == null)
                keyOwner.send(new byte[0], false);
            Thread.sleep(300L);
            workerThread.interrupt();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns 0x40 after starting a fresh ReadTask once a status check succeeds on the first or
     * second try, and returns 0 when both checks fail. InterruptedException and other checked
     * exceptions escape through sneakyThrow.
     */
    public final int readCard() {
        try {
            keyOwner.send(commands.startCommand, false);
            Thread.sleep(200L);
            keyOwner.send(new byte[0], false);
            Thread.sleep(200L);
            if (detectTrack()) {
                stopWorker();
                workerThread = new Thread(new ReadTask());
                stopRequested = false;
                workerThread.start();
                return 0x40;
            }
            if (detectTrack()) {
                stopWorker();
                workerThread = new Thread(new ReadTask());
                stopRequested = false;
                workerThread.start();
                return 0x40;
            }
            return 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void stop() {
        try {
            stopWorker();
            Thread.sleep(200L);
            keyOwner.send(new byte[0], false);
            Thread.sleep(200L);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions such as InterruptedException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        fieldSeparator = (new byte[]{
                28
        });
        trackSeparator = (new byte[]{
                3
        });
    }

    final class ReadTask implements Runnable {
        /**
         * Set by the 100 ms timeout in either read path. Only a timed-out read is parsed and
         * posted, so a read ended by stopRequested is dropped.
         */
        boolean timedOut;
        final MsrReader outer;
        private Thread checker;

        public final void run() {
            timedOut = false;
            try {
                byte buffer[] = new byte[512];
                boolean flag = true;
                int j = 0;
                if (slotAllocator != null) {
                    outer.dataLength = 0;
                    long lastReadTime = 0L;
                    while (true) {
                        // Each chunk is sized to the space left in the 512-byte buffer, so device
                        // reads stay within it.
                        byte chunk[] = new byte[buffer.length - outer.dataLength];
                        int i = outer.slotAllocator.readData(chunk);
                        if (i > 0) {
                            if (flag)
                                flag = false;
                            lastReadTime = System.currentTimeMillis();
                            System.arraycopy(chunk, 0, buffer, outer.dataLength, i);
                            outer.dataLength = outer.dataLength + i;
                        }
                        // no more data for over 100 ms after the first chunk ends the read
                        if (!flag && i <= 0 && System.currentTimeMillis() - lastReadTime > 0x64L) {
                            timedOut = true;
                            break;
                        }
                        if (stopRequested) {
                            int l = dataLength;
                            break;
                        }
                    }
                } else {
                    outer.dataLength = 0;
                    if (ReaderStream.instance == null) {
                        ReaderStream.instance = new ReaderStream();
                    }
                    InputStream inputstream = ReaderStream.instance.inputStream;
                    boolean flag1 = true;
                    byte chunk[];
                    int k;
                    // Unlike the device path, the timeout here is measured by TimeoutChecker from
                    // the first chunk rather than from the last one, and the loop sees it only
                    // after read returns.
                    do {
                        chunk = new byte[256];
                        k = inputstream.read(chunk);
                        if (timedOut || stopRequested)
                            break;
                        if (k > 0) {
                            if (flag1) {
                                flag1 = false;
                                if (checker == null || !checker.isAlive()) {
                                    checker = new Thread(new TimeoutChecker());
                                    checker.start();
                                }
                            }
                            System.arraycopy(chunk, 0, buffer, j, k);
                            j += k;
                            outer.dataLength = j;
                        }
                    } while (true);
                }
                int i1 = dataLength;
                if (timedOut) {
                    if (outer.handler != null) {
                        Bundle bundle = new Bundle();
                        // Example: if the buffer splits into three lines, lineIndex is 1 and the
                        // second line is parsed. With fewer than two lines no track keys are set,
                        // yet the raw data is still sent.
                        java.lang.String lines[] = (new java.lang.String(buffer)).split(new java.lang.String(lineSeparator));
                        int lineIndex = -2 + lines.length;
                        if (lineIndex >= 0) {
                            java.lang.String fields[] = lines[lineIndex].split(new java.lang.String(fieldSeparator));
                            // A line with exactly four fields gives track1 to track3 from fields 1
                            // to 3, with the third cut at the first trackSeparator. If there is no
                            // trackSeparator, all three track keys are left out.
                            if (fields.length == 4) {
                                int end = fields[3].indexOf(new java.lang.String(trackSeparator));
                                if (end >= 0) {
                                    java.lang.String s = fields[3].substring(0, end);
                                    bundle.putString("track1", fields[1]);
                                    bundle.putString("track2", fields[2]);
                                    bundle.putString("track3", s);
                                }
                            }
                        }
                        bundle.putByteArray("RawData", buffer);
                        bundle.putInt("RawDataSize", i1);
                        bundle.putString("ErrorMsg", "None");
                        Message message = outer.handler.obtainMessage();
                        message.setData(bundle);
                        message.obj = bundle;
                        message.arg1 = i1;
                        outer.handler.sendMessage(message);
                    }
                    // An empty frame goes to the port after every timed-out read, even when no
                    // handler is set.
                    keyOwner.send((new byte[0]), false);
                }
            } catch (Exception exception) {
                Log.e(outer.tag, (new StringBuilder()).append("doInBackground() ").append(exception.getMessage()).toString());
            }
        }

        ReadTask() {
            outer = MsrReader.this;
        }

        /**
         * Started at most once per read, on the first stream chunk; startTime is fixed at
         * construction, so the timeout counts from then.
         */
        final class TimeoutChecker implements Runnable {
            private ReadTask reader;
            private long startTime;

            public final void run() {
                boolean flag = true;
                do {
                    if (!flag)
                        break;
                    try {
                        // Checks every 25 ms. After 100 ms it flags the reader, sends an empty
                        // frame to the port and ends.
                        if (System.currentTimeMillis() - startTime > 0x64L) {
                            reader.timedOut = true;
                            reader.outer.keyOwner.send((new byte[0]), false);
                            flag = false;
                        }
                        Thread.sleep(0x19L);
                    } catch (Exception exception) {
                        Log.e("TimeChecker", (new StringBuilder()).append("run() :").append(exception.getMessage()).toString());
                        break;
                    }
                } while (true);
            }

            public TimeoutChecker() {
                reader = ReadTask.this;
                startTime = System.currentTimeMillis();
            }
        }
    }
}
