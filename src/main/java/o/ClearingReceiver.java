/*
 * Receives broadcasts that carry a clearing status, an optional command and an extra string, and
 * passes them to the callback given to the constructor. onReceive reads the intent's extras and
 * reads the command only when the status is -1. It then calls notifyCall, or logs an error when no
 * callback was supplied. decode builds strings from char data under a shared lock, using a
 * per-char shift, a left rotation and an optional reversal.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

public final class ClearingReceiver extends BroadcastReceiver {

    // Control-flow counters updated along the branches below.
    private static int branchState;
    /**
     * Subtracted from every char in decode after the offset is added, so a data char of 10 with
     * offset 204 becomes 10 + 204 - 101 = 113.
     */
    private static int charShift = 101;
    private static int branchSeed = 1;
    /**
     * May be null, and onReceive then logs instead of notifying anyone.
     */
    private ClearingCallback callback;

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = branchSeed + 63;
        branchState = i % 128;
        int parity = i % 2;
        int rotation = TextUtils.indexOf("", '0') + 8;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The decoded string is interned but not kept, so this call does not change what onReceive
        // delivers.
        decode(true, rotation, 21 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                new char[]{},
                203 - TextUtils.indexOf("", '0', 0)).intern();
        // A null intent, or an intent without extras, is ignored without any log.
        if (intent != null) {
            int i3 = branchSeed + 79;
            branchState = i3 % 128;
            int parity3 = i3 % 2;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Bundle.getInt returns 0 for an absent key, so a missing status is delivered as 0
                // with command -1.
                int status = extras.getInt("CLEARINGAPP.STATUS");
                int command = -1;
                // Only status -1 carries a command, and any other status passes -1 as the command.
                if (status == -1) {
                    command = extras.getInt("CLEARINGAPP.COMMAND");
                    int i7 = branchSeed + 15;
                    branchState = i7 % 128;
                    int parity7 = i7 % 2;
                }
                // Null when the extra is absent, and passed on unchanged.
                java.lang.String extra = extras.getString("CLEARINGAPP.EXTRA");
                long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                decode(true, 8 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1),
                        (ViewConfiguration.getTapTimeout() >> 16) + 20,
                        new char[]{}, 204 - View.resolveSizeAndState(0, 0, 0)).intern();
                // The field is read once into a local, so the null check and the call use the same
                // reference.
                ClearingCallback callback = this.callback;
                if (callback == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int tagRotation = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 6;
                    int tagLength = Gravity.getAbsoluteGravity(0, 0) + 20;
                    char[] tagChars = {};
                    float pointLength = PointF.length(0.0F, 0.0F);
                    // The message is always "@ null callback !!" and the tag comes from decode.
                    Log.e(decode(true, tagRotation, tagLength, tagChars,
                            204 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern(),
                            new StringBuilder().append("@ ").append("null callback !!").toString());
                } else {
                    // Arguments go in the order status, command, extra.
                    callback.notifyCall(status, command, extra);
                }
            }
        }
    }

    // Decodes an obfuscated string: shifts each char, rotates by the given count, optionally reverses.
    private static java.lang.String decode(boolean reverse, int rotation, int length, char[] data, int offset) {
        java.lang.String result;
        // DecodeState.index, current and rotation are static and shared, so the lock keeps
        // concurrent callers from moving each other's loop position.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // the hidden text is not in the source: a missing char reads as 0
                DecodeState.current = DecodeState.index < data.length ? data[DecodeState.index] : 0;
                // Char arithmetic wraps within 16 bits, so a sum below charShift wraps around
                // instead of going negative.
                chars[DecodeState.index] = (char) (DecodeState.current + offset);
                chars[DecodeState.index] -= charShift;
                DecodeState.index++;
            }
            // Moves the first rotation chars to the end, so "abcde" with rotation 2 becomes
            // "cdeab". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                DecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - DecodeState.rotation, DecodeState.rotation);
                System.arraycopy(copy, DecodeState.rotation, chars, 0, length - DecodeState.rotation);
            }
            // Reversal happens after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            result = new java.lang.String(chars);
        }
        return result;
    }

    public ClearingReceiver(ClearingCallback callback) {
        this.callback = callback;
    }
}
