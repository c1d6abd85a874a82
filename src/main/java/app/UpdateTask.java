/*
 * Runnable that forwards two stored flags to target.delegate.update, plus static helpers that
 * write and read flag digits in byte arrays, and Group, which fans capture callbacks out to a list
 * of callbacks.
 */
package app;

import o.CaptureCallbackBase;
import o.CaptureFailureInfo;
import o.CaptureResultData;

import java.util.List;

public final class UpdateTask implements Runnable {
    public UpdateTask(Controller dropDownBackgroundResource, boolean enableKeyEvents, boolean cancelEvents) {
        this.target = dropDownBackgroundResource;
        this.enabled = enableKeyEvents;
        this.animated = cancelEvents;
    }

    /**
     * Fields are public and mutable, so a caller may retarget or change the flags between runs.
     */
    public Controller target;
    public boolean enabled;
    public boolean animated;

    @Override
    public final void run() {
        // Reads each field into a local once, so the update call gets one consistent set of
        // values.
        Controller dropDownBackgroundResource = this.target;
        boolean enableKeyEvents = this.enabled;
        boolean cancelEvents = this.animated;
        dropDownBackgroundResource.delegate.update(enableKeyEvents, cancelEvents);
    }

    /**
     * Leaves target null and both flags false; target must be assigned before run, or the delegate
     * access throws NullPointerException.
     */
    public UpdateTask() {
    }

    // Maps the ASCII flag pair at bytes 1 and 2 to 0, 1 or 2; anything else gives 1.
    public static int decode(byte[] data) {
        // A null array or one of any length but 8 returns the default 1 before any byte is read.
        if (data == null || data.length != 8) return 1;
        // For example bytes 1 and 2 holding 49 then 48 fall through the first two checks and
        // return 2.
        if (data[1] == 48 && data[2] == 48) return 0;
        if (data[1] == 48 && data[2] == 49) return 1;
        if (data[1] == 49 && data[2] == 48) return 2;
        return 1;
    }

    // A leading 1, then eight ASCII '0' digits with the selected flag positions set to '1'.
    public static byte[] encode(int seconds, int minutes) {
        // Every digit byte starts at 48, and only the branches below change any of them.
        byte[] data = new byte[9];
        data[0] = 1;
        data[1] = 48;
        data[2] = 48;
        data[3] = 48;
        data[4] = 48;
        data[5] = 48;
        data[6] = 48;
        data[7] = 48;
        data[8] = 48;
        // Seconds 0 sets byte 7, seconds 1 sets byte 8, and any other value leaves both unchanged.
        if (seconds != 0) {
            if (seconds == 1) {
                data[8] = 49;
            }
        } else {
            data[7] = 49;
        }
        // Minutes 1 sets byte 3, minutes 2 sets byte 2, and other values change nothing; for
        // example encode(0, 2) sets bytes 7 and 2 to 49.
        if (minutes != 1) {
            if (minutes == 2) {
                data[2] = 49;
            }
        } else {
            data[3] = 49;
        }
        return data;
    }

    // Maps the ASCII flag pair at bytes 6 and 7 to 2, 1 or 0; anything else gives 2.
    public static int decodeTail(byte[] data) {
        // Same length rule as decode, but the default and the 00 pair both give 2, and 10 gives 0.
        if (data == null || data.length != 8) return 2;
        if (data[6] == 48 && data[7] == 48) return 2;
        if (data[6] == 48 && data[7] == 49) return 1;
        if (data[6] == 49 && data[7] == 48) return 0;
        return 2;
    }

    /**
     * icons must be assigned before any callback arrives; if it is null, the for-each loops throw
     * NullPointerException, and an empty list makes every callback a no-op.
     */
    public static final class Group extends CaptureCallbackBase {
        public List<CaptureCallbackBase> icons;

        @Override
        public final void onCaptureCompleted(CaptureResultData installStateCallback) {
            // Callbacks run in list order on the calling thread; if one throws, the later entries
            // are not reached.
            for (final CaptureCallbackBase res : icons) {
                res.onCaptureCompleted(installStateCallback);
            }
        }

        @Override
        public final void onCaptureFailed(CaptureFailureInfo installSessionState) {
            for (final CaptureCallbackBase res : icons) {
                res.onCaptureFailed(installSessionState);
            }
        }

        @Override
        public final void onCaptureCancelled() {
            for (final CaptureCallbackBase res : icons) {
                res.onCaptureCancelled();
            }
        }
    }
}
