package printerstub;

import java.io.ByteArrayOutputStream;

import o.IPrinterAPI;

/**
 * Stand-in for the terminal's built-in printer service, the system binder "android.binder.printer"
 * (interface android.binder.aidl.IPrinterAPI, o.IPrinterAPI) that o.Printer binds to. It keeps
 * the bands it is sent and runs out of paper after the number of bytes it was loaded with: getStatus
 * answers 0 while paper is left, 1 once it is out. Register it under that name in the service
 * manager (Robolectric: ShadowServiceManager.addBinderService).
 */
public final class SystemPrinterService extends IPrinterAPI.Stub {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private int paperLeft;
    private int mode;
    private int jobs;

    public SystemPrinterService(int paperBytes) {
        this.paperLeft = paperBytes;
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    /** What went to paper. */
    public synchronized byte[] printed() {
        return printed.toByteArray();
    }

    @Override
    public synchronized int print(byte[] bytes) {
        if (bytes == null || paperLeft <= 0) {
            return -1;
        }
        int n = Math.min(bytes.length, paperLeft);
        printed.write(bytes, 0, n);
        paperLeft -= n;
        jobs++;
        return n == bytes.length ? 0 : -1;
    }

    @Override
    public synchronized int getStatus(int type) {
        return paperLeft > 0 ? 0 : 1;
    }

    /** counts[0]: the jobs printed, counts[1]: the bytes printed. */
    @Override
    public synchronized int getCounts(int[] counts) {
        if (counts != null && counts.length >= 2) {
            counts[0] = jobs;
            counts[1] = printed.size();
        }
        return 0;
    }

    @Override
    public synchronized int getCount() {
        return jobs;
    }

    @Override
    public void setRange(int start, int end) {
    }

    @Override
    public synchronized void setMode(int headUpdate) {
        mode = headUpdate;
    }

    @Override
    public synchronized int getValue(int index) {
        return index == 0 ? mode : 0;
    }
}
