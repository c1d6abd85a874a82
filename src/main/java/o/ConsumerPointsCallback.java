/*
 * Handles the outcome of a consumer-points update. A failure logs an error under the "service"
 * tag, and a success logs a done message under a tag that decode rebuilds from the static char
 * table. Both paths also step the two static counters modulo 128.
 */
package o;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewConfiguration;

final class ConsumerPointsCallback implements FutureCallback {
    private static char[] encoded = {};
    private static int counter = 0;
    private static int nextCounter = 1;
    /**
     * Multiplier used by decode: each output char is the table char XOR (index times this
     * constant) XOR the mask, narrowed to its low 16 bits.
     */
    private static long kotlinVersionCurrent = -7370299558454758845L;

    ConsumerPointsCallback() {
    }

    @Override
    public final void IconCompatParcelizer(Throwable error) {
        nextCounter = (counter + 11) % 128;
        Logger.logError(true, "service", "update consumer points failed");
        int next = nextCounter + 35;
        counter = next % 128;
        if ((next % 2 != 0 ? 12 : 42) != 42) {
            try {
                ((ConsumerPointsCallback) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object obj) {
        nextCounter = (counter + 77) % 128;
        // Edge slop below 65536 shifts to 0, giving length 25; both gravity and opacity calls
        // return 0 here, so offset and mask are 0.
        Logger.log(true, decode(25 - (ViewConfiguration.getEdgeSlop() >> 16), Gravity.getAbsoluteGravity(0, 0), (char) Drawable.resolveOpacity(0, 0)).intern(), "updateConsumerPoints done");
        counter = (nextCounter + 99) % 128;
    }

    // Decodes an obfuscated string constant from the encoded table.
    private static String decode(int length, int offset, char mask) {
        String str;
        // DecodeState.pos is a shared static cursor, so the lock keeps concurrent decodes from
        // advancing each other's index.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.pos = 0;
            while (DecodeState.pos < length) {
                // At pos 0 the product term is 0, so only the mask applies; at pos 1 the full
                // constant is XORed in before the 16-bit cast.
                chars[DecodeState.pos] = (char) ((int) (((long) encoded[DecodeState.pos + offset]) ^ (((long) DecodeState.pos) * kotlinVersionCurrent) ^ mask));
                DecodeState.pos++;
            }
            str = new String(chars);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
