/*
 * Receives scanner events and forwards them to the controller's callback. onRead resets the scan
 * logger and checks the scanned text. Non-blank text is reported with a decoded label and the
 * controller is then released; blank or missing text is reported as "?" without releasing.
 * onFinish and onCancel both reset the logger and stop the controller. The static counters are
 * shared by all instances and change on each call.
 */
package o;

import android.media.ToneGenerator;
import android.os.SystemClock;
import android.text.TextUtils;

import com.pax.dal.IScanner;
import com.pax.dal.entity.ScanResult;

public final class ScanListener implements IScanner.IScanListener {
    /**
     * Mixed into every character by decode, together with the index-times-key term.
     */
    private static long xorKey = 5787949694401679754L;
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Controller whose state the callbacks query, stop or release; set by the package-private
     * constructor.
     */
    private ScanController controller;

    @Override
    public final void onFinish() {
        int next = branchState + 123;
        branchSeed = next % 128;
        int parity = next % 2;
        ScanLogger.reset();
        if (!ScanController.isEnabled(this.controller)) {
            // Plays a 400 ms tone at volume 100 only when the controller reports it is not
            // enabled.
            new ToneGenerator(4, 100).startTone(21, 400);
        }
        ScanController.stop(this.controller);
        int last = branchState + 9;
        branchSeed = last % 128;
        if (last % 2 == 0) {
            int trap = 63 / 0;
        }
    }

    @Override
    public final void onCancel() {
        int next = branchState + 115;
        branchSeed = next % 128;
        int parity = next % 2;
        ScanLogger.reset();
        ScanController.stop(this.controller);
        int last = branchSeed + 65;
        branchState = last % 128;
        int lastParity = last % 2;
    }

    ScanListener(ScanController scanController) {
        this.controller = scanController;
    }

    @Override
    public final void onRead(ScanResult scanResult) {
        int next = branchSeed + 93;
        branchState = next % 128;
        String content;
        if (next % 2 != 0) {
            // always throws, the method is invoked on a null reference
            ((ScanListener) null).superHashCode();
            content = scanResult == null ? null : scanResult.getContent();
        } else if (scanResult != null) {
            content = scanResult.getContent();
        } else {
            content = null;
        }
        DebugLog.log("onRead ", (Object) content);
        ScanLogger.reset();
        String scanned;
        if (scanResult != null) {
            scanned = scanResult.getContent();
        } else {
            int step = branchSeed + 79;
            branchState = step % 128;
            int parity = step % 2;
            scanned = null;
        }
        // Blank or null content takes the fallback below, which reports "?" and leaves the
        // controller unreleased.
        if (!ScanLogger.isBlank(scanned)) {
            ScanCallback callback = ScanController.getCallback(this.controller);
            if (callback != null) {
                int step = branchSeed + 27;
                branchState = step % 128;
                int parity = step % 2;
                // Reads the content again from scanResult instead of reusing scanned.
                String result = scanResult == null ? null : scanResult.getContent();
                callback.report(decode(new char[0], TextUtils.indexOf("", "", 0) + 42131).intern(), result, null);
            }
            // Release happens for every non-blank read, even when no callback is registered.
            ScanController.release(this.controller);
            return;
        }
        ScanCallback callback = ScanController.getCallback(this.controller);
        if (callback != null) {
            char[] cArr = new char[0];
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            callback.report(decode(cArr, (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1) + 42130).intern(), "?", null);
        }
    }

    /**
     * Builds each output char by XORing the input char with index times key and with xorKey,
     * truncated to 16 bits. Holding XorState.LOCK keeps the shared static key and index consistent
     * when several threads decode at once.
     */
    private static String decode(char[] encoded, int key) {
        char[] decoded;
        synchronized (XorState.LOCK) {
            XorState.key = key;
            char[] buffer = new char[encoded.length];
            XorState.index = 0;
            while (true) {
                if (XorState.index >= encoded.length) {
                    decoded = buffer;
                    break;
                }
                buffer[XorState.index] = (char) (encoded[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                XorState.index++;
            }
        }
        return new String(decoded);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
