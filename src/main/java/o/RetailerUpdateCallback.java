/*
 * Handles the result of a retailer info update request. onSuccess logs the response. When the
 * status is non-empty, it notifies and stores position and key only on SUCCESS (ignoring case),
 * then forwards status and error as an event. A missing or empty status is reported as FAIL.
 * onFailure logs the error and reports FAIL. Event names and the log tag come from a
 * shift-and-rotate decoder that runs under a shared lock.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class RetailerUpdateCallback implements ResultCallback {
    /**
     * Subtracted from every decoded char after the per-call offset is added.
     */
    private static int charOffset = 110;
    private CloudSyncService owner;
    private int position;
    private String key;

    /**
     * position and key are handed to UpdateStore.store only when the status is SUCCESS.
     */
    RetailerUpdateCallback(CloudSyncService ms, int position, String key) {

        this.owner = ms;
        this.position = position;
        this.key = key;
    }

    @Override
    public final void onSuccess(Object result) {

        // The cast sits outside the try, so a result of another type throws ClassCastException out
        // of this method instead of being logged.
        RetailerResponse retailerDo = (RetailerResponse) result;
        AppUtils.log(true,
                decryptString(true, TextUtils.getCapsMode("", 0, 0) + 25, 25 - TextUtils.getOffsetAfter("", 0),
                        new char[]{}, Color.argb(0, 0, 0, 0) + 213).intern(),
                "preformUpdateRetailerInfo onSuccess " + retailerDo.status + " _ " + retailerDo.error);
        try {
            String status, error;
            status = retailerDo.status;
            error = retailerDo.error;
            if (!AppUtils.isEmpty(status)) {
                if (status.equalsIgnoreCase("SUCCESS")) {
                    UpdateNotifier.notifySuccess();
                    // Listeners are notified before the position and key are stored.
                    UpdateStore.store(position, key);
                }
                // Sent for every non-empty status, SUCCESS or not, carrying the raw status and
                // error.
                CloudSyncService.getStatusReporter(owner).sendEvent(
                        decryptString(false, TextUtils.indexOf("", '0') + 3,
                                KeyEvent.getDeadChar(0, 0) + 6, new char[]{},
                                215 - android.os.Process.getGidForName("")).intern(), status, error);
            } else {
                // A null or empty status is reported with a literal FAIL and no error text.
                CloudSyncService.getStatusReporter(owner).sendEvent(
                        decryptString(false, TextUtils.lastIndexOf("", '0', 0) + 3,
                                ImageFormat.getBitsPerPixel(0) + 7,
                                new char[]{},
                                216 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), "FAIL", null);
            }
        } catch (final Exception exception) {
            // Logs the raw message, unlike the other handlers, which pass it through
            // AppUtils.formatMessage.
            AppUtils.logError(true, "service", "onSuccess Error : " + exception.getMessage());
        }
    }

    @Override
    public final void onFailure(Throwable errorType) {
        AppUtils.logError(true, "service", "onCompleted update with error " + AppUtils.formatMessage(errorType.getMessage()));
        // Failure events carry a literal FAIL and no error text, whatever the throwable was.
        CloudSyncService.getStatusReporter(owner).sendEvent(
                decryptString(false, 2 - View.MeasureSpec.getMode(0),
                        6 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        new char[]{}, ImageFormat.getBitsPerPixel(0) + 217).intern(), "FAIL", null);
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(boolean reverse, int shift, int length, char[] data, int offset) {
        String result;
        synchronized (ShiftCipherState.lock) {
            // The output size comes from the length argument, not from data.length.
            char[] output = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = data[ShiftCipherState.index];
                // Each char is data plus offset minus charOffset, wrapping modulo 65536. For
                // example, 97 + 213 - 110 gives 200.
                output[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                output[ShiftCipherState.index] -= charOffset;
                ShiftCipherState.index++;
            }
            // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab". A copy is
            // needed because the two arraycopy calls would otherwise overlap.
            if (shift > 0) {
                ShiftCipherState.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - ShiftCipherState.shift, ShiftCipherState.shift);
                System.arraycopy(copy, ShiftCipherState.shift, output, 0, length - ShiftCipherState.shift);
            }
            // Reversal is applied after the rotation, so the order of the two steps changes the
            // result.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = output[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                output = reversed;
            }
            result = new String(output);
        }
        return result;
    }
}
