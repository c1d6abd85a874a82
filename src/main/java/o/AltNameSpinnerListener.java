/*
 * After logging the chosen position, this listener turns the alternate-name spinner's position
 * into "0"/"1" flags in slots 16, 18 and 19 of the form's shared values array. Position 0 clears
 * all three flags. Position 1 can set slot 16, depending on counter parity. Positions 2 to 4 set
 * slots 18 and 19 as a pair. The static counters counter and nextIndex are advanced modulo 128 on
 * each callback, and their parity selects between branches. Because they are static, every
 * instance shares them. decode builds the log tag while holding CharMixer.lock.
 */
package o;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;

final class AltNameSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * The activity whose values() array this listener writes; it is set once in the constructor.
     */
    private FormActivity form;
    /**
     * seed, stepCount and mask are XORed into every character decode produces. Being static, they
     * are shared by all instances.
     */
    private static long seed;
    private static int stepCount;
    private static int counter;
    /**
     * nextIndex and counter are rolling counters, kept in 0..127 by the modulo steps.
     */
    private static int nextIndex = 1;
    private static char mask = 4008;
    
    AltNameSpinnerListener(FormActivity form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        // The tag is rebuilt on every call from values returned by platform methods, so nothing
        // here is cached.
        Utils.log(true, decode(new char[]{}, ViewConfiguration.getLongPressTimeout() >> 16,
                (char) (View.combineMeasuredStates(0, 0) + 1030),
                new char[]{}, new char[]{}).intern(),
                "onItemSelected itemAltNameSpinner " + position);
        if (position != 0) {
            // Example: nextIndex 1 gives next 46 and counter 46. That is even, so the check below
            // becomes position == 1.
            int next = nextIndex + 45;
            counter = next % 128;
            if (next % 2 != 0 ? position == 0 : position == 1) {
                form.values()[16] = "1";
                return;
            }
            // Continuing the example, 46 + 91 = 137, which wraps nextIndex to 9.
            int next2 = counter + 91;
            nextIndex = next2 % 128;
            int parity = next2 % 2;
            // Slots 18 and 19 encode positions 2, 3 and 4 as the pairs 1/0, 0/1 and 1/1. Positions
            // above 4 leave the values unchanged.
            if (position == 2) {
                form.values()[18] = "1";
                form.values()[19] = "0";
                return;
            }
            if (position == 3) {
                form.values()[18] = "0";
                form.values()[19] = "1";
                return;
            }
            if (position == 4) {
                form.values()[18] = "1";
                form.values()[19] = "1";
                return;
            }
        } else {
            // Position 0 resets all three flags, so no earlier selection is left standing.
            form.values()[16] = "0";
            form.values()[18] = "0";
            form.values()[19] = "0";
        }

        int next = nextIndex + 73;
        counter = next % 128;
        if (next % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string constant.
    private static java.lang.String decode(char[] state, int offset, char keyMask, char[] data, char[] keyChars) {
        java.lang.String result;
        // The lock is needed because CharMixer.index and CharMixer.mixed are static scratch fields
        // shared by every decode caller. Without it, concurrent callers would overwrite each
        // other's loop state.
        synchronized (CharMixer.lock) {
            // The key and carry arrays are cloned, so the caller's arrays are not altered by the
            // mixing below.
            char[] keys = (char[]) keyChars.clone();
            char[] carry = (char[]) state.clone();
            keys[0] = (char) (keyMask ^ keys[0]);
            carry[2] += (char) offset;
            int length = data.length;
            char[] chars = new char[length];
            CharMixer.index = 0;
            while (CharMixer.index < length) {
                int carryIndex = (CharMixer.index + 2) % 4;
                int keyIndex = (CharMixer.index + 3) % 4;
                // Each step works over a rotating window of four slots. The new key char is (key ×
                // 32718 + carry) mod 65535, and the new carry is the quotient of the same sum.
                CharMixer.mixed = (char) ((keys[CharMixer.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[keyIndex] = (char) ((keys[keyIndex] * 32718 + carry[carryIndex]) / 65535);
                keys[keyIndex] = CharMixer.mixed;
                int position = CharMixer.index;
                char current = data[CharMixer.index];
                // The output char is the freshly updated key XORed with the input char and with
                // the static seed, stepCount and mask.
                chars[position] = (char) (int) (keys[keyIndex] ^ current ^ seed ^ stepCount ^ mask);
                CharMixer.index++;
            }
            result = new java.lang.String(chars);
        }
        return result;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No selection leaves the flags untouched; the only effect is advancing nextIndex.
        try {
            int next = counter + 33;
            nextIndex = next % 128;
            int parity = next % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }
}
