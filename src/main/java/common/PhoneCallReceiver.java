/*
 * Broadcast receiver for phone-state changes. When the phone is ringing with a known caller
 * number, it forwards that number to an IncomingCallHandler. All log tags and the handler's label
 * come from buildString, which decodes int arrays through a Feistel block routine. That routine
 * keeps its working state in StringCipher's static fields and serializes all access on
 * StringCipher.lock. Each failure inside onReceive is caught and logged, so a broadcast never
 * throws out of the receiver.
 */
package common;
import o.StringCipher;
import o.AppLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

public final class PhoneCallReceiver extends BroadcastReceiver {
    /**
     * Created on the first matching broadcast and reused for later ones on this receiver instance.
     */
    private IncomingCallHandler helper = null;
    public PhoneCallReceiver(){
        int[] strings = {-148008684, 363582422, -849028935, -851727795, 1344581385, 1669301496, 1684750844, 1020482663, -1112593977, 1143420281};
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        buildString(strings, 17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern();
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        int[] strings = {-148008684, 363582422, -849028935, -851727795, 1344581385, 1669301496, 1684750844, 1020482663, -1112593977, 1143420281};
        // (getTapTimeout() >> 16) + 17 is 17 for any tap timeout below 65,536 ms, so the tag is
        // the first 17 of the 20 decoded characters.
        AppLog.debug(true, buildString(strings, (ViewConfiguration.getTapTimeout() >> 16) + 17).intern(), "onReceive PhoneCallReceiver");

        if (intent == null)
            return;

        java.lang.String state = null,
                incomingNumber = null;
        try {
            // Broadcasts without extras or with any other action are ignored before the handler is
            // built.
            if (intent.getExtras() == null)
                return;
            if (intent.getAction() == null)
                return;
            if (!intent.getAction().equals("android.intent.action.PHONE_STATE"))
                return;
            if(helper == null){
                helper = new IncomingCallHandler(context);
            }
            state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            incomingNumber = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            StringBuilder x = new StringBuilder("onReceive PhoneCallReceiver ");
            x.append(state);
            x.append(" , ");
            x.append(incomingNumber);
            int[] strings_ = {-148008684, 363582422, -849028935, -851727795, 1344581385, 1669301496, 1684750844, 1020482663, -1112593977, 1143420281};
            float maxVolume = AudioTrack.getMaxVolume();
            // AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and the length is 18 -
            // 1 = 17.
            AppLog.debug(true, buildString(strings_, 18 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), x.toString());
            // Both the state and the number must be non-empty, so ringing broadcasts that arrive
            // without a caller number are dropped here.
            if (AppLog.isEmpty(state))
                return;
            if(AppLog.isEmpty(incomingNumber)){
                return;
            }
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                int[] strings_1 = {-452379320, 877632567, -849028935, -851727795, -94003190, -1058658830, 168998657, -692647143};
                // getCapsMode on an empty string with no requested modes returns 0, so the label
                // is 15 characters taken from the 16 decoded from four int pairs.
                helper.handle(buildString(strings_1, TextUtils.getCapsMode("", 0, 0) + 15).intern(), incomingNumber,null);
            }
        } catch (Exception e) {
            // getMinVolume() is 0.0, so the sign term is 0 and the tag length is again 17. Only
            // the exception's message is logged; the stack trace is discarded.
            int[] strings__ = {-148008684, 363582422, -849028935, -851727795, 1344581385, 1669301496, 1684750844, 1020482663, -1112593977, 1143420281};
            StringBuilder sb = new StringBuilder("onReceive exception ");
            sb.append(e.getMessage());
            float minVolume = AudioTrack.getMinVolume();
            AppLog.error(true, buildString(strings__, 17 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), sb.toString());
        }
    }
    // cipher subkeys
    private static int[] table = new int[18];

    /**
     * Each pair of ints is split into four 16-bit chars, run through 16 Feistel rounds and two
     * final subkey XORs, and written back as four output chars. data must have an even length, or
     * the read of index + 1 overruns. length must not exceed twice data.length. For example, 10
     * ints give 20 chars and the callers keep 17 of them.
     */
    private static java.lang.String buildString(int[] data, int length){
        // StringCipher.index, left and right are shared statics, so two threads decoding at once
        // would corrupt each other without this lock.
        synchronized (StringCipher.lock){
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
            // Each call works on its own copy of the subkeys, so StringCipher.updateKey can change
            // that copy without touching the shared table.
            int[] key = table.clone();
            StringCipher.index = 0;
            while (StringCipher.index < data.length) {
                block[0] = (char) (data[StringCipher.index] >> 16);
                block[1] = (char) data[StringCipher.index];
                block[2] = (char) (data[StringCipher.index + 1] >> 16);
                block[3] = (char) data[StringCipher.index + 1];
                StringCipher.left = (block[0] << 16) + block[1];
                StringCipher.right = (block[2] << 16) + block[3];
                StringCipher.updateKey(key);
                // Each round XORs left with the next subkey, feeds it to feistel, XORs the result
                // into right, and swaps the halves. The swap after the loop undoes the last
                // round's swap.
                for (int i = 0; i < 16; i++) {
                    StringCipher.right = StringCipher.feistel(StringCipher.left ^= key[i]) ^ StringCipher.right;
                    int tmp = StringCipher.left;
                    StringCipher.left = StringCipher.right;
                    StringCipher.right = tmp;
                }
                int tmp = StringCipher.left;
                StringCipher.left = StringCipher.right;
                StringCipher.right = tmp;
                // Subkeys 16 and 17 are applied only once, after the rounds.
                StringCipher.right ^= key[16];
                StringCipher.left ^= key[17];
                tmp = StringCipher.left;
                int tmp2 = StringCipher.right;
                block[0] = (char) (StringCipher.left >>> 16);
                block[1] = (char) StringCipher.left;
                block[2] = (char) (StringCipher.right >>> 16);
                block[3] = (char) StringCipher.right;
                StringCipher.updateKey(key);
                chars[StringCipher.index << 1] = block[0];
                chars[(StringCipher.index << 1) + 1] = block[1];
                chars[(StringCipher.index << 1) + 2] = block[2];
                chars[(StringCipher.index << 1) + 3] = block[3];
                StringCipher.index += 2;
            }
            return new java.lang.String(chars, 0, length);
        }
    }
}
