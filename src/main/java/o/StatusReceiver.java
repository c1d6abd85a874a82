/*
 * Reacts to a broadcast by logging it and asking AppLog whether the device is online. When online,
 * it builds an intent for the class o.onGenericMotionEvent, adds an extra with value 40, and
 * passes the intent to that class's start method. An exception from the online check or from the
 * start ends the call quietly. Log labels and the extra key come from decode, which rebuilds text
 * from the shared encodedChars pool while holding CounterState's lock.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class StatusReceiver extends BroadcastReceiver {
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Shared pool from which decode copies a window given by offset and length.
     */
    private static char[] encodedChars = {};

    public StatusReceiver() {
        // Runs decode once at construction; the interned result is not kept.
        decode(false, new int[]{}, new byte[]{}).intern();
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int next = branchSeed + 33;
        branchState = next % 128;
        // Breaking out of this labelled block skips the intent start when the device is offline.
        checkOnline:
        {
            if (next % 2 != 0) {
                AppLog.log(true, decode(false, new int[]{}, new byte[]{}).intern(), "onReceive - online status changed");
                try {
                    // Offline means nothing is started; an exception from the check returns at
                    // once.
                    if (!AppLog.isOnline(context)) {
                        break checkOnline;
                    }
                } catch (Exception e) {
                    return;
                }
            } else {
                AppLog.log(true, decode(false, new int[]{}, new byte[]{}).intern(), "onReceive - online status changed");
                try {
                    if (!AppLog.isOnline(context)) {
                        break checkOnline;
                    }
                } catch (Exception e) {
                    return;
                }
            }
            try {
                // The target class is resolved by name, so a missing class raises an exception
                // here and the call returns.
                Intent serviceIntent = new Intent(context, Class.forName("o.onGenericMotionEvent"));
                serviceIntent.putExtra(decode(false, new int[]{}, new byte[]{}).intern(), 40);
                onGenericMotionEvent.start(context, serviceIntent);
            } catch (Exception e) {
                return;
            }
            int after = branchState + 61;
            branchSeed = after % 128;
            int parity = after % 2;
        }
        int last = branchState + 21;
        branchSeed = last % 128;
        if (last % 2 == 0) {
            int trap = 16 / 0;
        }
    }

    /**
     * Rebuilds a string from a slice of encodedChars in up to four steps, in order: bitwise
     * unfolding, left rotation, reversal and subtracting a shift. params holds offset, length,
     * shift and rotation in that order.
     */
    private static String decode(boolean reverse, int[] params, byte[] bits) {
        String result;
        synchronized (CounterState.LOCK) {
            // missing data reads as 0 (the first commit leaves the arrays empty): it decodes nothing
            int offset = params.length > 0 ? params[0] : 0;
            int length = params.length > 1 ? params[1] : 0;
            int shift = params.length > 2 ? params[2] : 0;
            int rotation = params.length > 3 ? params[3] : 0;
            char[] source = encodedChars;
            char[] chars = new char[length];
            // offset plus length must fit inside encodedChars, or arraycopy throws.
            System.arraycopy(source, offset, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                CounterState.index = 0;
                char previous = 0;
                while (CounterState.index < length) {
                    // Each output char is twice the input, plus its bit, minus the previous output
                    // char. For example, inputs 5 and 7 with bits 1 and 0 give 11, then 14 - 11 =
                    // 3. bits must hold at least length entries.
                    if (bits[CounterState.index] == 1) {
                        decoded[CounterState.index] = (char) ((chars[CounterState.index] << 1) + 1 - previous);
                    } else {
                        decoded[CounterState.index] = (char) ((chars[CounterState.index] << 1) - previous);
                    }
                    previous = decoded[CounterState.index];
                    CounterState.index++;
                }
                chars = decoded;
            }
            // Rotates left by rotation, which must not exceed length. For example, length 5 and
            // rotation 2 turn "abcde" into "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CounterState.index = 0;
                while (CounterState.index < length) {
                    reversed[CounterState.index] = chars[(length - CounterState.index) - 1];
                    CounterState.index++;
                }
                chars = reversed;
            }
            // Every char is lowered by the shift value params[2].
            if (shift > 0) {
                CounterState.index = 0;
                while (CounterState.index < length) {
                    chars[CounterState.index] = (char) (chars[CounterState.index] - params[2]);
                    CounterState.index++;
                }
            }
            result = new String(chars);
        }
        return result;
    }
}
