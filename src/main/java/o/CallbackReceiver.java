package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class CallbackReceiver extends BroadcastReceiver {
    private static int cipherOffset = 75;
    private static int slot;
    private static int counter = 1;
    private final PaymentResultCallback callback;

    public CallbackReceiver(PaymentResultCallback callback) {
        decode(false, Color.argb(0, 0, 0, 0) + 15,
                20 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                new char[]{},
                178 - (android.os.Process.myTid() >> 22)).intern();
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        AppUtils.debug(false,
                decode(false,
                        15 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        19 - android.os.Process.getGidForName(""),
                        new char[]{},
                        178 - KeyEvent.keyCodeFromString("")).intern(), "onReceive broadcast  ");
        if (intent != null) {
            int i = counter + 73;
            slot = i % 128;
            int i1 = i % 2;
            try {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    return;
                }
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int i2 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20;
                int i3 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23;
                char[] encoded = new char[23];
                encoded[0] = '\u0010';
                encoded[1] = '\ufffd';
                encoded[2] = '\u0010';
                encoded[3] = '\u000f';
                encoded[4] = '\uffca';
                encoded[5] = '\u000e';
                encoded[6] = '\uffff';
                encoded[7] = '\t';
                encoded[8] = '\uffca';
                encoded[9] = '\u0005';
                encoded[10] = '\b';
                encoded[11] = '\ufffd';
                encoded[12] = '\uffff';
                encoded[13] = '\u0005';
                encoded[14] = '\b';
                encoded[15] = '\f';
                encoded[16] = '\u0011';
                encoded[17] = '\uffca';
                encoded[18] = '\t';
                encoded[19] = '\u000b';
                encoded[20] = '\uffff';
                encoded[21] = '\u000f';
                encoded[22] = '\u0011';
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int intResponseCode = extras.getInt(decode(true, i2, i3, encoded,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 174).intern(), -99);
                java.lang.String txnType;
                java.lang.String respType;
                java.lang.String authCode;
                if (intResponseCode == -1) {
                    txnType = extras.getString(decode(true, 7 - ImageFormat.getBitsPerPixel(0),
                            20 - TextUtils.indexOf("", "", 0),
                            new char[]{}, 172 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), "");
                    int i6 = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int i7 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 21;
                    char[] cArr = {};
                    long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
                    respType = extras.getString(decode(false, i6, i7, cArr,
                            (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) + 172).intern(), "");
                    authCode = extras.getString(decode(true,
                            10 - KeyEvent.keyCodeFromString(""), 22 - (KeyEvent.getMaxKeyCode() >> 16),
                            new char[]{}, Color.blue(0) + 170).intern(), "");
                } else {
                    authCode = "";
                    txnType = "";
                    respType = "";
                }
                int i8 = TextUtils.indexOf("", "", 0) + 15;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                AppUtils.debug(false,
                        decode(false, i8,
                                20 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                new char[]{}, KeyEvent.getDeadChar(0, 0) + 178).intern(),
                        "onReceive broadcast: " + intResponseCode + " & " + txnType);
                PaymentResultCallback callback = this.callback;
                if (callback == null) {
                    AppUtils.error(false,
                            decode(false, TextUtils.getOffsetBefore("", 0) + 15,
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20,
                                    new char[]{}, 178 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
                                    .intern(), "null callback !!");
                    return;
                }
                int i19 = counter + 1;
                slot = i19 % 128;
                if (i19 % 2 == 0) {
                    callback.onResult(intResponseCode, txnType, respType, authCode);
                    return;
                }
                callback.onResult(intResponseCode, txnType, respType, authCode);
                // Always throws an ArithmeticException, which is logged below.
                int i4 = 69 / 0;
                return;
            } catch (Exception e) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                AppUtils.error(false,
                        decode(false,
                                16 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                new char[]{}, 178 - (android.os.Process.myPid() >> 22)).intern(),
                        "Message exception: " + e.getMessage());
            }
        }
    }

    /**
     * Decodes an obfuscated string: shifts each character by the offset, rotates the result
     * by the given shift and optionally reverses it.
     */
    private static java.lang.String decode(boolean reverse, int shift, int length, char[] encoded, int offset) {
        java.lang.String s;
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = encoded[DecodeState.index];
                chars[DecodeState.index] = (char) (DecodeState.current + offset);
                chars[DecodeState.index] -= cipherOffset;
                DecodeState.index++;
            }
            if (shift > 0) {
                DecodeState.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, chars, 0, length - DecodeState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            s = new java.lang.String(chars);
        }
        return s;
    }
}
