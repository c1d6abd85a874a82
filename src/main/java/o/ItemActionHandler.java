/*
 * Action 0 starts the screen class loaded by name, passing an int extra of 17 and a Bundle. The
 * Bundle holds edit text 13's text under an empty key and "deleted" = true. The form is then
 * finished. Other actions only advance the counters, and nothing is done while the host context is
 * null. Extra keys come from decode, and anything thrown is passed to rethrow so it propagates
 * unchanged.
 */
package o;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class ItemActionHandler implements ActionPicker.ItemActionListener {
    private FormActivity form;
    /**
     * seed, salt and shift are XORed into each char decode produces. lastIndex and counter are
     * rolling counters kept modulo 128.
     */
    private static long seed = 3241823472277757760L;
    private static char salt;
    private static int shift;
    private static int lastIndex;
    private static int counter = 1;
    
    ItemActionHandler(FormActivity form) {
        this.form = form;
    }
    
    @Override
    public void onItemAction(int action) {
        try {
            int next = counter + 93;
            lastIndex = next % 128;
            int parity = next % 2;
            // The Intent and startScreen both need the host context.
            if (form.getHostContext() == null) {
                return;
            }
            if (action == 0) {
                // Class.forName can throw the checked ClassNotFoundException, which reaches the
                // outer catch.
                Intent intent = new Intent(form.getHostContext(), Class.forName("o.onGenericMotionEvent"));
                intent.putExtra(decode(new char[]{},
                        1094649355 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (char) (52719 - KeyEvent.getDeadChar(0, 0)),
                        new char[]{},
                        new char[]{}).intern(), 17);
                Bundle bundle = new Bundle();
                bundle.putString("", Utils.text(form.editTexts()[13]));
                bundle.putBoolean("deleted", true);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The sign of the elapsed CPU time moves the offset passed to decode by at most
                // one.
                intent.putExtra(decode(new char[]{},
                        -2142965355 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (char) (ViewConfiguration.getScrollBarSize() >> 8),
                        new char[]{},
                        new char[]{}).intern(), bundle);
                // The new screen is launched before the form is finished.
                onGenericMotionEvent.startScreen(form.getHostContext(), intent);
                form.finishForm();
            }
            int next2 = counter + 21;
            lastIndex = next2 % 128;
            if (next2 % 2 != 0) {
                try {
                    ((ItemActionHandler) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave a method that does not declare it.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string constant.
    private static java.lang.String decode(char[] state, int offset, char mask, char[] data, char[] keyChars) {
        java.lang.String result;
        // This is the same four-slot mixing as the other CharMixer decoders, with this class's
        // seed, shift and salt XORed into each char.
        synchronized (CharMixer.lock) {
            char[] keys = (char[]) keyChars.clone();
            char[] carry = (char[]) state.clone();
            keys[0] = (char) (mask ^ keys[0]);
            carry[2] += (char) offset;
            int length = data.length;
            char[] chars = new char[length];
            CharMixer.index = 0;
            while (CharMixer.index < length) {
                int carryIndex = (CharMixer.index + 2) % 4;
                int keyIndex = (CharMixer.index + 3) % 4;
                CharMixer.mixed = (char) ((keys[CharMixer.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[keyIndex] = (char) ((keys[keyIndex] * 32718 + carry[carryIndex]) / 65535);
                keys[keyIndex] = CharMixer.mixed;
                int position = CharMixer.index;
                char current = data[CharMixer.index];
                chars[position] = (char) (int) (keys[keyIndex] ^ current ^ seed ^ shift ^ salt);
                CharMixer.index++;
            }
            result = new java.lang.String(chars);
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    private int superHashCode() {
        // This returns Object's identity hash for this instance.
        return super.hashCode();
    }
}
