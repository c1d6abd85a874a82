/*
 * Turns the result of a password reset request into notifications. onSuccess logs the reply status
 * and returns if it is empty. A status of SUCCESS, in any letter case, sends with "RESET"; any
 * other status sends "RESET FAIL". onFailure logs the error and also sends "RESET FAIL". Action
 * names and the log tag come from decode.
 */
package o;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Callback for the result of a user password reset
 */
final class PasswordResetCallback implements ResultCallback {
    /**
     * Supplies the notifier that receives every outcome.
     */
    private SyncService owner;

    /**
     * Constructor
     *
     * @param owner Component which injected callback
     */
    PasswordResetCallback(SyncService owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object data) {
        // data must be an ApiResponse; any other type throws ClassCastException out of this
        // method.
        ApiResponse reply = (ApiResponse) data;

        AppLog.debug(true, decode(new int[]{}, 24 - TextUtils.indexOf("", '0', 0, 0)).intern(), ("performUserPasswordReset onSuccess ") + reply.status);

        // An empty status sends nothing, neither success nor failure.
        if (AppLog.isEmpty(reply.status)) {
            return;
        }

        int i = branchState + 63;
        branchSeed = i % 128;
        // equalsIgnoreCase makes "success" and "Success" match too.
        if (reply.status.equalsIgnoreCase("SUCCESS")) {
            int i2 = branchSeed + 97;
            branchState = i2 % 128;
            StatusReporter notifier;
            String action;
            // Both branches fetch the notifier; they differ only in the decode length.
            if (i2 % 2 != 0) {
                notifier = owner.getNotifier();
                action = decode(new int[]{}, 18 - KeyEvent.keyCodeFromString(""));
            } else {
                notifier = owner.getNotifier();
                action = decode(new int[]{}, 11 - KeyEvent.keyCodeFromString(""));
            }
            notifier.send(action.intern(), "RESET", null);
        } else {
            owner.getNotifier().send(decode(new int[]{}, 11 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), "RESET FAIL", null);
        }

    }

    @Override
    public final void onFailure(Throwable exception) {
        AppLog.error(true, "service", ("onCompleted password reset with error ") + AppLog.sanitize(exception.getMessage()));

        // Sends the same "RESET FAIL" extra as a non-success status.
        owner.getNotifier().send(decode(new int[]{}, 6 - KeyEvent.keyCodeFromString("")).intern(), "RESET FAIL", null);
        int i = branchSeed + 53;
        branchState = i % 128;
    }

    private static int branchState;
    private static int branchSeed = 1;
    private static int[] keys = {};

    /**
     * Reads input as pairs of ints forming left and right 32-bit halves; output holds two chars
     * per int, and the first length chars are returned. input needs an even length, and keys at
     * least 18 entries. The lock guards the shared FeistelDecoderState fields.
     */
    private static String decode(int[] input, int length) {
        synchronized (FeistelDecoderState.lock) {
            char[] block = new char[4];
            char[] output = new char[(input.length << 1)];
            // The clone lets shuffleKeys reorder keys without changing the static array.
            int[] keysForChar = (int[]) keys.clone();
            FeistelDecoderState.index = 0;
            while (FeistelDecoderState.index < input.length) {
                block[0] = (char) (input[FeistelDecoderState.index] >> 16);
                block[1] = (char) input[FeistelDecoderState.index];
                block[2] = (char) (input[FeistelDecoderState.index + 1] >> 16);
                block[3] = (char) input[FeistelDecoderState.index + 1];
                FeistelDecoderState.left = ((block[0] << 16) + block[1]);
                FeistelDecoderState.right = ((block[2] << 16) + block[3]);
                FeistelDecoderState.shuffleKeys(keysForChar);
                int i = 0;
                // Each of the 16 rounds XORs left with a round key, XORs round(left) into right,
                // then swaps the halves.
                while (i < 16) {
                    FeistelDecoderState.right = FeistelDecoderState.round((FeistelDecoderState.left ^= keysForChar[i])) ^ FeistelDecoderState.right;
                    int i2 = FeistelDecoderState.left;
                    FeistelDecoderState.left = FeistelDecoderState.right;
                    FeistelDecoderState.right = i2;
                    i++;
                }
                // Undoes the last swap, then XORs right with key 16 and left with key 17.
                int i3 = FeistelDecoderState.left;
                FeistelDecoderState.left = FeistelDecoderState.right;
                FeistelDecoderState.right = i3;
                FeistelDecoderState.right = i3 ^ keysForChar[16];
                FeistelDecoderState.left = (keysForChar[17] ^ FeistelDecoderState.left);
                int i4 = FeistelDecoderState.left;
                int i5 = FeistelDecoderState.right;
                block[0] = (char) (FeistelDecoderState.left >>> 16);
                block[1] = (char) FeistelDecoderState.left;
                block[2] = (char) (FeistelDecoderState.right >>> 16);
                block[3] = (char) FeistelDecoderState.right;
                // The keys are shuffled again after each block, so the next pair sees a different
                // key order.
                FeistelDecoderState.shuffleKeys(keysForChar);
                output[(FeistelDecoderState.index << 1)] = block[0];
                output[((FeistelDecoderState.index << 1) + 1)] = block[1];
                output[((FeistelDecoderState.index << 1) + 2)] = block[2];
                output[((FeistelDecoderState.index << 1) + 3)] = block[3];
                FeistelDecoderState.index = FeistelDecoderState.index + 2;
            }
            return new String(output, 0, length);
        }
    }
}
