/*
 * Handles the outcome of a refunded-invoice update. A failure logs an error under the "service"
 * tag, and a success logs a done message under a tag rebuilt by decode. Both paths step the two
 * static counters modulo 128.
 */
package o;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class RefundedInvoiceCallback implements FutureCallback {
    /**
     * Subtracted from each char after the offset is added, so the net change is offset minus 9.
     */
    private static int charShift = 9;
    private static int counter = 1;
    private static int kotlinVersionCurrent;

    RefundedInvoiceCallback() {
    }

    @Override
    public final void IconCompatParcelizer(Throwable error) {
        try {
            counter = (kotlinVersionCurrent + 15) % 128;
        } catch (Exception e) {
            throw e;
        }
        Logger.logError(true, "service", "update refunded invoice failed (2)");
        counter = (kotlinVersionCurrent + 41) % 128;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object obj) {
        kotlinVersionCurrent = (counter + 5) % 128;
        // Velocities below 65536 shift to 0, so the rotation is 19.
        int rotation = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The uptime sign adds -1, 0 or 1 to 24, giving a length of 25 once uptime is positive.
        Logger.log(true, decode(false, rotation, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 24, new char[]{}, 111 - MotionEvent.axisFromString("")).intern(), "updateRefundedInvoice done (2)");
        int next = counter + 19;
        kotlinVersionCurrent = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string constant: shifts each char, rotates the result and optionally reverses it.
    private static String decode(boolean reverse, int rotation, int length, char[] data, int offset) {
        String str;
        synchronized (SharedCounters.lock) {
            char[] chars = new char[length];
            SharedCounters.pos = 0;
            // Example: a data char of 10 with offset 111 becomes 121, then 112 after charShift.
            while (SharedCounters.pos < length) {
                SharedCounters.value = data[SharedCounters.pos];
                chars[SharedCounters.pos] = (char) (SharedCounters.value + offset);
                chars[SharedCounters.pos] = (char) (chars[SharedCounters.pos] - charShift);
                SharedCounters.pos++;
            }
            // Rotates left by rotation, so "abcde" with rotation 2 becomes "cdeab"; rotation must
            // not exceed length, or arraycopy throws.
            if (rotation > 0) {
                SharedCounters.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - SharedCounters.shift, SharedCounters.shift);
                System.arraycopy(copy, SharedCounters.shift, chars, 0, length - SharedCounters.shift);
            }
            // Reversal runs after rotation; the only call here passes false.
            if (reverse) {
                char[] reversed = new char[length];
                SharedCounters.pos = 0;
                while (SharedCounters.pos < length) {
                    reversed[SharedCounters.pos] = chars[(length - SharedCounters.pos) - 1];
                    SharedCounters.pos++;
                }
                chars = reversed;
            }
            str = new String(chars);
        }
        return str;
    }
}
