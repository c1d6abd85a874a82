/*
 * Receives broadcasts and turns them into calls on a KeyEventHandler, trying three sources in a
 * fixed order: an integer key code extra, then a key event string extra, then scanner data. The
 * scanner data is used only when scanning is enabled and the source extra is "scanner". The first
 * source found is forwarded and the method returns, so later sources are not looked at. The name
 * each call is sent under comes from buildString, which works on shared static fields of
 * SharedCounters under its lock. Any exception while reading extras or handling is logged and not
 * rethrown.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class KeyReceiver extends BroadcastReceiver {
    private static int decodeOffset = 25;
    private static int stateA;
    private static int stateB = 1;
    private KeyEventHandler dispatcher = null;

    /**
     * Builds its own handler from the context instead of taking one from a screen.
     */
    public KeyReceiver(Context context) {
        this.dispatcher = new KeyEventHandler(context);
    }

    /** Hands the keys and codes to the given handler (a screen's own). */
    public KeyReceiver(KeyEventHandler dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppUtils.log(false, "YKeyReceiver", "onReceive");
        if ((intent != null ? 1 : 0) == 1) {
            int i = stateA + 73;
            stateB = i % 128;
            int i2 = i % 2;
            try {
                i = intent.getIntExtra("HWKeyKeyUpEvent", -1);
                // The extra defaults to -1 when absent, so only a positive key code takes this
                // path; zero is treated as no key.
                if (i > 0) {
                    AppUtils.log(false, "YKeyReceiver", new StringBuilder("onReceive key with: ").append(i).toString());
                    this.dispatcher.handle(buildString(true, (KeyEvent.getMaxKeyCode() >> 16) + 1, 13 - (ViewConfiguration.getTouchSlop() >> 8), new char[0], (KeyEvent.getMaxKeyCode() >> 16) + 120).intern(), java.lang.String.valueOf(i), null);
                    return;
                }
                // The key event text is normalized first; a null or empty result falls through to
                // the scanner check.
                java.lang.String keyEvent = AppUtils.normalize(intent.getStringExtra("HWKeyEvent"));
                if (!AppUtils.isNullOrEmpty(keyEvent)) {
                    AppUtils.log(false, "YKeyReceiver", new StringBuilder("onReceive with:").append(keyEvent).toString());
                    this.dispatcher.handle(buildString(false, 5 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), 8 - (ViewConfiguration.getLongPressTimeout() >> 16), new char[0], (ViewConfiguration.getScrollBarSize() >> 8) + 117).intern(), keyEvent, null);
                    return;
                }
                // The scanner path is skipped entirely while scanning is disabled, even if scanner
                // extras are present.
                if (!AppUtils.isScannerEnabled()) {
                    return;
                }
                java.lang.String source = intent.getStringExtra("com.symbol.datawedge.source");
                // The source must equal "scanner" exactly; any other or missing source ends
                // handling without a call.
                if (AppUtils.isNullOrEmpty(source) || !source.equals("scanner")) {
                    return;
                }
                java.lang.String stringExtra = intent.getStringExtra("com.symbol.datawedge.data_string");
                // A null or empty data string is dropped, so the handler never receives blank scan
                // data.
                if (AppUtils.isNullOrEmpty(stringExtra)) {
                    return;
                }
                int i3 = stateB + 71;
                stateA = i3 % 128;
                int i4 = i3 % 2;
                this.dispatcher.handle(buildString(false, 5 - TextUtils.getOffsetBefore("", 0), (android.os.Process.myPid() >> 22) + 18, new char[0], 122 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), stringExtra, null);
            } catch (Exception e3) {
                AppUtils.log(false, "YKeyReceiver", new StringBuilder("onReceive exception ").append(e3.getMessage()).toString());
            }
        }
    }

    /**
     * Builds a string of length i2 from cArr in three steps: shift each char by i3 minus
     * decodeOffset, rotate left by i when i is positive, then reverse when z is true. cArr must
     * hold at least i2 chars, and i must not exceed i2, otherwise an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private static java.lang.String buildString(boolean z, int i, int i2, char[] cArr, int i3) {
        java.lang.String str;
        // The loops keep their index and current char in static SharedCounters fields, so calls
        // must hold this lock or concurrent calls would overwrite each other's positions.
        synchronized (SharedCounters.lock) {
            char[] cArr2 = new char[i2];
            SharedCounters.index = 0;
            while (SharedCounters.index < i2) {
                SharedCounters.current = cArr[SharedCounters.index];
                // Adding i3 and subtracting decodeOffset are each cast back to char, so results
                // wrap modulo 65536 instead of going negative.
                int i4 = (char) (SharedCounters.current + i3);
                cArr2[SharedCounters.index] = (char) i4;
                cArr2[SharedCounters.index] = (char) (i4 - decodeOffset);
                SharedCounters.index++;
            }
            if (i > 0) {
                SharedCounters.shift = i;
                char[] cArr3 = new char[i2];
                System.arraycopy(cArr2, 0, cArr3, 0, i2);
                // This rotates left by shift: with i2 = 5 and shift = 2, "abcde" becomes "cde"
                // followed by "ab", giving "cdeab".
                System.arraycopy(cArr3, 0, cArr2, i2 - SharedCounters.shift, SharedCounters.shift);
                System.arraycopy(cArr3, SharedCounters.shift, cArr2, 0, i2 - SharedCounters.shift);
            }
            // Reversal runs after rotation, so the earlier "cdeab" becomes "baedc".
            if (z) {
                char[] cArr4 = new char[i2];
                SharedCounters.index = 0;
                while (SharedCounters.index < i2) {
                    cArr4[SharedCounters.index] = cArr2[(i2 - SharedCounters.index) - 1];
                    SharedCounters.index++;
                }
                cArr2 = cArr4;
            }
            str = new java.lang.String(cArr2);
        }
        return str;
    }
}
