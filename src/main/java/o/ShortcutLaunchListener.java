/*
 * Handles a prompt result for ShortcutListScreen. For result 0 it builds an Intent for the
 * o.onGenericMotionEvent class, with an int extra of 35 and a Bundle holding the selected item's
 * id. It starts that Intent from the host activity, then calls access$1900 on the screen. The
 * extra names are built by decode from slices of the static key array. Two static counters,
 * counter and state, are stepped on each call whatever the result.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

final class ShortcutLaunchListener implements PromptDialog.ResultListener {
    private static int counter = 1;
    private static int state;
    /**
     * Source characters for decode, which copies the slice starting at params[0] of length
     * params[1].
     */
    private static char[] key = {};
    private ShortcutListScreen shortcuts;

    ShortcutLaunchListener(ShortcutListScreen this$0) {
        this.shortcuts = this$0;
    }

    @Override
    public final void onResult(int serviceID) {
        try {
            int inMsg = counter + 103;
            state = inMsg % 128;
            if ((inMsg % 2 != 0 ? '\u0016' : 28) != 28) {
                // This path always ends in a NullPointerException.
                try {
                    Object[] objArr = null;
                    int length = objArr.length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // Any result other than 0 skips the launch; the counter updates after it still run.
            if (serviceID == 0) {
                Intent intent = new Intent(this.shortcuts.getHostActivity(), Class.forName("o.onGenericMotionEvent"));
                intent.putExtra(decode(false, new int[]{}, new byte[]{}).intern(), 35);
                Bundle args = new Bundle();
                args.putString("", this.shortcuts.selectedItem.mId);
                intent.putExtra(decode(false, new int[]{}, new byte[]{}).intern(), args);
                onGenericMotionEvent.start(this.shortcuts.getHostActivity(), intent);
                ShortcutListScreen.access$1900(this.shortcuts);
            }
            int outMsg = state + 101;
            counter = outMsg % 128;
            if ((outMsg % 2 == 0 ? '7' : 'K') != 'K') {
                // This path always ends in a NullPointerException.
                try {
                    Object obj = null;
                    int hashCode = obj.hashCode();
                } catch (Throwable th2) {
                    throw th2;
                }
            }
        } catch (Throwable th3) {
            // rethrow lets any Throwable, checked ones included, leave onResult unchanged even
            // though the method declares none.
            throw rethrow(th3);
        }
    }

    // Decodes an obfuscated string taken from the key table.
    private static java.lang.String decode(boolean reverse, int[] params, byte[] bits) {
        java.lang.String result;
        char[] chars;
        // Everything runs under DecryptState.lock because the loop index lives in the shared
        // static DecryptState.index.
        synchronized (DecryptState.lock) {
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] source = key;
            chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (bits != null) {
                char[] expanded = new char[length];
                DecryptState.index = 0;
                char previous = 0;
                // Each output char is twice its source char, plus one where bits holds 1, minus
                // the previous output char. For example, source 5 with bit 1 and previous 3 gives
                // 10 + 1 - 3 = 8.
                while (DecryptState.index < length) {
                    if (bits[DecryptState.index] == 1) {
                        expanded[DecryptState.index] = (char) (((chars[DecryptState.index] << 1) + 1) - previous);
                    } else {
                        expanded[DecryptState.index] = (char) ((chars[DecryptState.index] << 1) - previous);
                    }
                    previous = expanded[DecryptState.index];
                    DecryptState.index++;
                }
                chars = expanded;
            }
            // A left rotation: the first rotation chars move to the end, so for length 5 and
            // rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecryptState.index = 0;
                while (DecryptState.index < length) {
                    reversed[DecryptState.index] = chars[(length - DecryptState.index) - 1];
                    DecryptState.index++;
                }
                chars = reversed;
            }
            // The same delta, params[2], is subtracted from every char after any rotation and
            // reversal.
            if (delta > 0) {
                DecryptState.index = 0;
                while (DecryptState.index < length) {
                    chars[DecryptState.index] = (char) (chars[DecryptState.index] - params[2]);
                    DecryptState.index++;
                }
            }
            result = new java.lang.String(chars);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static final <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
