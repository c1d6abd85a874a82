/*
 * Sends in-process broadcasts through LocalBroadcastManager. sendState sends an intent carrying
 * one integer state, while the one- and two-argument sendMessage overloads fill the missing values
 * with null and pass them to the three-argument form. That form builds an intent with ACTION, a
 * fixed result code of -1, the event, and a message and icon only when they are non-null. Action
 * names, extra keys and log tags come from decodeString, called at class load for the constants
 * and on each send for the rest. counterA and counterB are static state shared by all instances
 * and advanced on every send.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class BroadcastSender {
    /**
     * Static and unsynchronized, so every instance and thread reads and writes the same values;
     * each update stays in 0..127 because of the % 128.
     */
    private static int counterA = 1;
    private static int counterB = 0;
    private static int xorKey = 155;
    /**
     * Obtained once per instance in the constructor; every send goes through it.
     */
    private final LocalBroadcastManager gateway;
    // sendMessage's broadcast: its action, and the extras of its result code (-1), event, message and icon
    public static final java.lang.String ACTION;
    public static final java.lang.String EXTRA_RESULT_CODE;
    public static final java.lang.String EXTRA_EVENT;
    public static final java.lang.String EXTRA_MESSAGE;
    public static final java.lang.String EXTRA_ICON;

    static {
        double quartSecAction = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ACTION = decodeString(false, 2 - (quartSecAction > 0.0 ? 1 : quartSecAction == 0.0 ? 0 : -1), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 26, new char[]{}, 254 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        EXTRA_RESULT_CODE = decodeString(false, (ViewConfiguration.getEdgeSlop() >> 16) + 13, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23, new char[]{}, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 255).intern();
        EXTRA_EVENT = decodeString(true, -16777199 - Color.rgb(0, 0, 0), 20 - Color.red(0), new char[]{}, TextUtils.indexOf("", "") + 252).intern();
        EXTRA_MESSAGE = decodeString(true, 11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (ViewConfiguration.getPressedStateDuration() >> 16) + 21, new char[]{}, 253 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        double quartSecIcon = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        EXTRA_ICON = decodeString(false, 13 - Gravity.getAbsoluteGravity(0, 0), 22 - (quartSecIcon > 0.0 ? 1 : quartSecIcon == 0.0 ? 0 : -1), new char[]{}, KeyEvent.keyCodeFromString("") + 250).intern();
    }

    // Shifts every char by (key - xorKey), rotates the result left by 'shift' and optionally reverses it.
    private static java.lang.String decodeString(boolean reverse, int shift, int length, char[] data, int key) {
        java.lang.String s;
        // The loop index and temporaries live in static SharedCounters fields, so the whole decode
        // must hold this lock or concurrent callers would corrupt each other's index.
        synchronized (SharedCounters.lock) {
            char[] cs1 = new char[length];
            SharedCounters.index = 0;
            while (SharedCounters.index < length) {
                // the hidden text is not in the source: a missing char reads as 0
                char c = SharedCounters.index < data.length ? data[SharedCounters.index] : 0;
                SharedCounters.tmpChar = c;
                // The char casts wrap modulo 65536; for example c = 10, key = 250 and xorKey = 155
                // give 10 + 250 - 155 = 105.
                cs1[SharedCounters.index] = (char)(c + key);
                cs1[SharedCounters.index] = (char)(cs1[SharedCounters.index] - xorKey);
                ++SharedCounters.index;
            }
            // Rotates left by shift: with length 4, "abcd" and shift 1 becomes "bcda". shift must
            // not exceed length, or length - shift is negative and arraycopy throws.
            if (shift > 0) {
                SharedCounters.splitPos = shift;
                char[] cs2 = new char[length];
                System.arraycopy(cs1, 0, cs2, 0, length);
                System.arraycopy(cs2, 0, cs1, length - SharedCounters.splitPos, SharedCounters.splitPos);
                System.arraycopy(cs2, SharedCounters.splitPos, cs1, 0, length - SharedCounters.splitPos);
            }
            // Reversal runs after the rotation, so "abcd" with shift 1 and reverse true ends as
            // "adcb".
            if (reverse) {
                char[] cs2 = new char[length];
                SharedCounters.index = 0;
                while (SharedCounters.index < length) {
                    cs2[SharedCounters.index] = cs1[length - SharedCounters.index - 1];
                    ++SharedCounters.index;
                }
                cs1 = cs2;
            }
            s = new java.lang.String(cs1);
        }
        return s;
    }

    public BroadcastSender(Context context) {
        decodeString(false, (KeyEvent.getMaxKeyCode() >> 16) + 17, 17 - KeyEvent.getDeadChar(0, 0), new char[]{}, View.MeasureSpec.getMode(0) + 257).intern();
        // Each instance keeps its own reference, but LocalBroadcastManager.getInstance returns one
        // manager per application context, so all instances share the same receiver registry.
        this.gateway = LocalBroadcastManager.getInstance(context);
    }

    /**
     * Builds a new wrapper on every call rather than caching one.
     */
    public static BroadcastSender getInstance(Context context) {
        return new BroadcastSender(context);
    }

    public final void sendBroadcast(Intent intent) {
        this.gateway.sendBroadcast(intent);
    }

    public final void sendState(int state) {
        // The state is logged before it is sent, so the log shows each attempt.
        AppUtils.log(false, decodeString(false, Drawable.resolveOpacity(0, 0) + 17, 16 - TextUtils.indexOf("", '0', 0, 0), new char[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 257).intern(), new StringBuilder().append("broadcastIntentWithState ").append(state).toString());
        Intent i = new Intent();
        i.setAction(decodeString(false, (ViewConfiguration.getTouchSlop() >> 8) + 2, 25 - TextUtils.indexOf("", '0', 0), new char[]{}, 254 - Color.blue(0)).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        i.putExtra(decodeString(false, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13, TextUtils.indexOf("", '0', 0) + 24, new char[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 254).intern(), state);
        // LocalBroadcastManager matches categories like IntentFilter does: a receiver's filter
        // must list DEFAULT as well, or it will not get this intent.
        i.addCategory("android.intent.category.DEFAULT");
        this.gateway.sendBroadcast(i);
        int i2 = (counterB + 93) % 128;
        counterA = i2;
        if (i2 % 2 == 0) {
            int fault = 8 / 0;
        }
    }

    /**
     * The string becomes the event; the message and icon extras are omitted because both are
     * passed as null.
     */
    public final void sendMessage(java.lang.String value) {
        int i = (counterA + 99) % 128;
        counterB = i;
        boolean z = i % 2 != 0;
        try {
            sendMessage(value, null, null);
            i = (counterA + 37) % 128;
            counterB = i;
            z = i % 2 != 0;
        } catch (Exception e) {
            throw e;
        }
        if (z) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * key is sent as the event and value as the message; no icon extra is added.
     */
    public final void sendMessage(java.lang.String key, java.lang.String value) {
        int index = (counterB + 83) % 128;
        counterA = index;
        boolean z = index % 2 == 0;
        try {
            sendMessage(key, value, null);
        } catch (Exception e) {
            throw e;
        }
        if (z) {
            int fault = 48 / 0;
        }
    }

    public final void sendMessage(java.lang.String evt, java.lang.String msg, java.lang.String icon) {
        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // StringBuilder appends null arguments as the text "null", so the log line is built even
        // when msg is absent.
        AppUtils.log(false, decodeString(false, 16 - ImageFormat.getBitsPerPixel(0), (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1) + 17, new char[]{}, 257 - TextUtils.indexOf("", "")).intern(), new StringBuilder().append("notifyProgress ").append(evt).append(" ").append(msg).toString());
        Intent i = new Intent();
        i.setAction(ACTION);
        i.putExtra(EXTRA_RESULT_CODE, -1);
        i.putExtra(EXTRA_EVENT, evt);
        // temp is 19 only when msg is non-null; the space marks null, so the message extra is
        // added only when a message exists.
        char temp = msg != null ? 19 : ' ';
        if (temp != ' ') {
            int i2 = (counterA + 21) % 128;
            counterB = i2;
            boolean z = i2 % 2 == 0;
            i.putExtra(EXTRA_MESSAGE, msg);
            i2 = (counterB + 117) % 128;
            counterA = i2;
            boolean z2 = i2 % 2 == 0;
        }
        // Like the message, the icon extra is left out when null, so receivers must allow it to be
        // missing.
        if (icon != null) {
            i.putExtra(EXTRA_ICON, icon);
        }
        i.addCategory("android.intent.category.DEFAULT");
        this.gateway.sendBroadcast(i);
        int i3 = (counterA + 55) % 128;
        counterB = i3;
        boolean z3 = i3 % 2 != 0;
        if (z3) {
            int length = ((Object[]) null).length;
        }
    }
}
