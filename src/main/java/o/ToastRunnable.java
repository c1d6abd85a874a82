/*
 * Shows a Toast with the stored message and duration when run, logging through AppUtils.log first.
 * The first string for that log call comes from a private decode method. decode turns pairs of
 * ints into characters through a 16-round block transform keyed by cipherKeys, using static state
 * in CipherState under its lock. Because run calls Toast.show, it must run on a thread with a
 * Looper, such as the main thread.
 */
package o;

import android.content.Context;
import android.view.ViewConfiguration;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    // Opaque flow counters; they do not affect the result.
    private static int flowState = 1;
    private static int flowSeed;
    /**
     * decode works on a clone of these eighteen keys, using entries 0 to 15 in the rounds and 16
     * and 17 for the final mixing, so reorderKeys never changes this table.
     */
    private static int[] cipherKeys = {-1699044943, 1447531470, -1606770847, 761863420, 1064317394,
            -942558785, 1722519622, 1832654691, 1322308177, -56002054, 336120294, -687450322, -1057473439, 1327508994,
            1408139263, 1286029959, -238308988, 1114198380};
    private int duration;
    private Context context;
    private java.lang.String message;

    /**
     * i is the Toast duration and is passed straight to Toast.makeText.
     */
    public ToastRunnable(Context context, java.lang.String str, int i) {
        this.context = context;
        this.message = str;
        this.duration = i;
    }

    @Override
    public final void run() {
        int step = flowSeed + 125;
        flowState = step % 128;
        // The length given to decode is computed at runtime from ViewConfiguration and must not
        // exceed twice the number of encoded ints.
        AppUtils.log(true, decode(new int[]{ -577164724, 1990145221, -1521745132, 2118880294 }, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5).intern(), "show toast ..") ;
        Toast.makeText(context, message, duration).show();
        int nextStep = flowSeed + 47;
        flowState = nextStep % 128;
    }

    // Decodes an obfuscated string with a 16-round block cipher.
    private static java.lang.String decode(int[] encoded, int length) {
        java.lang.String result;
        // The lock is held for the whole decode because the index and both block halves are shared
        // static fields in CipherState.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] chars = new char[encoded.length << 1];
            int[] keys = (int[]) cipherKeys.clone();
            CipherState.index = 0;
            // Each pass reads two ints as one 64-bit block and writes four chars, so the encoded
            // array needs an even length; four ints yield eight chars.
            while (CipherState.index < encoded.length) {
                block[0] = (char) (encoded[CipherState.index] >> 16);
                block[1] = (char) encoded[CipherState.index];
                block[2] = (char) (encoded[CipherState.index + 1] >> 16);
                block[3] = (char) encoded[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.reorderKeys(keys);
                // In each round the left half is mixed with that round's key, passed through
                // roundFunction into the right half, and the halves are then swapped.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= keys[round])
                            ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the last round's swap, then mixes in keys 16 and 17 before splitting both
                // halves back into chars.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reorderKeys(keys);
                chars[CipherState.index << 1] = block[0];
                chars[(CipherState.index << 1) + 1] = block[1];
                chars[(CipherState.index << 1) + 2] = block[2];
                chars[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // Only the first length chars are kept, and a length above the decoded size makes the
            // String constructor throw.
            result = new java.lang.String(chars, 0, length);
        }
        return result;
    }

}
