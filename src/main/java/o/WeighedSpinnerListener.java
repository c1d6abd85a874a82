/*
 * The position is logged, then values()[17] is set to "1" for position 1 and "0" for other
 * positions. lastIndex and lastCounter are static counters kept modulo 128, and their parity
 * chooses the branch taken.
 */
package o;

import android.media.AudioTrack;
import android.view.View;
import android.widget.AdapterView;

final class WeighedSpinnerListener implements AdapterView.OnItemSelectedListener {
    private FormActivity form;
    /**
     * key is mixed into every char decode returns.
     */
    private static long key = -3609072563060435244L;
    private static int lastIndex = 1;
    private static int lastCounter = 0;
    
    WeighedSpinnerListener(FormActivity form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        float minVolume = AudioTrack.getMinVolume();
        // The sign of AudioTrack.getMinVolume() gives −1, 0 or 1 as the offset passed to decode.
        Utils.log(true, decode(new char[]{}, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern(),
                "onItemSelected itemWeighedSpinner " + position);
        if (position == 1) {
            int next = lastIndex + 91;
            lastCounter = next % 128;
            if (next % 2 == 0) {
                form.values()[17] = "1";
            } else {
                form.values()[123] = "1";
            }
            return;
        }
        // Any position other than 1 clears slot 17.
        form.values()[17] = "0";
        int next = lastCounter + 19;
        lastIndex = next % 128;
        if (next % 2 == 0) {
            try {
                ((WeighedSpinnerListener) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No selection leaves slot 17 as it was; only the counters change.
        int next = lastIndex + 59;
        lastCounter = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string constant.
    private static java.lang.String decode(char[] data, int offset) {
        java.lang.String result;
        // The lock is needed because StringDecoder.position and StringDecoder.previous are static
        // fields shared by every caller.
        synchronized (StringDecoder.lock) {
            final char[] chars = StringDecoder.transform(key, data, offset);
            // The first four chars from transform act as a repeating key. Each later char is XORed
            // with chars[position % 4] and with (position − 4) × key.
            for (StringDecoder.position = 4; StringDecoder.position < chars.length; ++StringDecoder.position) {
                StringDecoder.previous = StringDecoder.position - 4;
                chars[StringDecoder.position] = (char) (int) (chars[StringDecoder.position]
                        ^ chars[StringDecoder.position % 4] ^ StringDecoder.previous * key);
            }
            // The four key chars are skipped, so the string is four chars shorter than the array.
            result = new java.lang.String(chars, 4, chars.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        // This returns Object's identity hash for this instance.
        return super.hashCode();
    }
}
