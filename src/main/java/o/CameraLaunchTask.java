/*
 * Runs on the main thread after a delay to log and then start the camera intent from the given
 * fragment. LogMailFragment.getImage builds the intent and posts this task. decode turns a packed
 * int array into a string with a 16-round cipher over shared static state.
 */
package o;

import android.content.Intent;
import android.view.ViewConfiguration;

import java.lang.String;

final class CameraLaunchTask implements Runnable {
    private static int[] cipherKeys = {};
    /**
     * The intent is started unchanged in run; it carries the slot number the picture is meant for.
     */
    private Intent intent;
    private LogMailFragment fragment = null;

    CameraLaunchTask(LogMailFragment frag, Intent cameraTakePicture) {
        fragment = frag;
        intent = cameraTakePicture;
    }

    @Override
    public void run() {
        LogUtil.log(true, decode(new int[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43).intern(),
                "Call to Camera");
        // Starting from the fragment ties the camera screen's result to the fragment rather than
        // to its activity.
        fragment.startActivity(intent);
    }

    // Decodes an obfuscated string constant with a 16-round block cipher
    private static String decode(int[] data, int length) {
        String result;
        // BlockCipherState's index, left and right are static and shared, so the lock keeps two
        // decodes from mixing their state.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each pair of ints yields four chars. For example, four ints produce eight chars:
            // index 0 fills out[0..3] and index 2 fills out[4..7].
            char[] out = new char[data.length << 1];
            // Working on a clone means scheduleKeys, called before and after each block, changes
            // only this local copy and never cipherKeys.
            int[] keys = (int[]) cipherKeys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.scheduleKeys(keys);
                for (int step = 0; step < 16; step++) {
                    BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= keys[step])
                            ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // The last round's swap is undone before keys[16] and keys[17] are XORed into the
                // halves.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.scheduleKeys(keys);
                out[BlockCipherState.index << 1] = block[0];
                out[(BlockCipherState.index << 1) + 1] = block[1];
                out[(BlockCipherState.index << 1) + 2] = block[2];
                out[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            // The result is cut to length chars, which drops the padding in the last block.
            result = new String(out, 0, length);
        }
        return result;
    }
}
