/*
 * Handles the answer from a ChoiceDialog on the print or send screen. Choice 1 logs one message
 * and then calls PrintSendScreen.access$800 with the screen. Any other choice logs a different
 * message and stops. Each log tag comes from decode, which runs pairs of ints through a 16-round
 * Feistel-style cipher. It uses a per-call copy of the static round keys and StringCipher's shared
 * state under its lock.
 */
package o;

import android.util.TypedValue;
import android.view.ViewConfiguration;

final class PermissionResultListener implements ChoiceDialog.Listener {
    /**
     * Never assigned here, so counter always receives fixed values.
     */
    private static int counterSeed = 1;
    private static int counter;
    private static int[] key = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private PrintSendScreen permissions;

    PermissionResultListener(PrintSendScreen permissions) {
        this.permissions = permissions;
    }

    @Override
    public final void onChoice(int i) {
        java.lang.String cancelClicked = "cancel clicked";
        java.lang.String printOrSendSelected = "do print or send selected";
        // With counterSeed at 1, next is 68 and counter becomes 68 % 128 = 68.
        int next = counterSeed + 67;
        counter = next % 128;
        int parity = next % 2;
        if (i != 1) {
            // The tag length is 63 less the fading edge length shifted right by 16 bits.
            AppUtils.log(true, decode(new int[]{1656988080, 1865470830, 993107390, 1911654172, 1146063334, -1582833632, 333726166, -1781767067, -635723048, 103207774, -1453617072, -1594694764, 35636266, 311678632, -1241504140, 244432167, -2115325397, -1342471554, -2125359880, -1963061190, 1867413539, 587137761, 234558064, 1480953683, 819148514, -146067026, -1741562167, 384344976, -1434645042, -801532461, -1102457373, 1500474767}, 63 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), cancelClicked);
            return;
        }
        // With counterSeed at 1, counter becomes 26.
        int step = counterSeed + 25;
        counter = step % 128;
        int stepParity = step % 2;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The sign of complexToFraction(0, 0, 0) adds -1, 0 or 1 to the length; a zero result
        // keeps 63 of the 64 decoded chars.
        AppUtils.log(true, decode(new int[]{1656988080, 1865470830, 993107390, 1911654172, 1146063334, -1582833632, 333726166, -1781767067, -635723048, 103207774, -1453617072, -1594694764, 35636266, 311678632, -1241504140, 244432167, -2115325397, -1342471554, -2125359880, -1963061190, 1867413539, 587137761, 234558064, 1480953683, 819148514, -146067026, -1741562167, 384344976, -1434645042, -801532461, -1102457373, 1500474767}, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 63).intern(), printOrSendSelected);
        // Reached only for choice 1, after the log call.
        PrintSendScreen.access$800(permissions);
    }

    // Decodes the encoded blocks with the round keys and keeps the first length chars.
    private static java.lang.String decode(int[] data, int length) {
        java.lang.String result;
        // index, left and right are static fields of StringCipher, so the lock stops concurrent
        // decodes from overwriting each other's state.
        synchronized (StringCipher.lock) {
            char[] block = new char[4];
            // Two chars per int, so 32 ints give 64 chars. data.length must be even because each
            // step reads index and index + 1. length must not exceed the char count.
            char[] chars = new char[data.length << 1];
            // shuffle works on this clone, so every call starts from the same static key.
            int[] roundKeys = (int[]) key.clone();
            StringCipher.index = 0;
            while (StringCipher.index < data.length) {
                block[0] = (char) (data[StringCipher.index] >> 16);
                block[1] = (char) data[StringCipher.index];
                block[2] = (char) (data[StringCipher.index + 1] >> 16);
                block[3] = (char) data[StringCipher.index + 1];
                // Rebuilds the original ints from their 16-bit halves; left and right form one
                // 64-bit block.
                StringCipher.left = (block[0] << 16) + block[1];
                StringCipher.right = (block[2] << 16) + block[3];
                StringCipher.shuffle(roundKeys);
                // Each round XORs its key into left, mixes left through roundFunction into right,
                // then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    StringCipher.right = StringCipher.roundFunction(StringCipher.left ^= roundKeys[round])
                            ^ StringCipher.right;
                    int swap = StringCipher.left;
                    StringCipher.left = StringCipher.right;
                    StringCipher.right = swap;
                }
                // Undoes the last round's swap, then XORs key 16 into right and key 17 into left.
                int swap = StringCipher.left;
                StringCipher.left = StringCipher.right;
                StringCipher.right = swap;
                StringCipher.right = swap ^ roundKeys[16];
                StringCipher.left ^= roundKeys[17];
                int leftResult = StringCipher.left;
                int rightResult = StringCipher.right;
                block[0] = (char) (StringCipher.left >>> 16);
                block[1] = (char) StringCipher.left;
                block[2] = (char) (StringCipher.right >>> 16);
                block[3] = (char) StringCipher.right;
                StringCipher.shuffle(roundKeys);
                // The output for a block lands at chars 2*index to 2*index+3, matching the block's
                // input position.
                chars[StringCipher.index << 1] = block[0];
                chars[(StringCipher.index << 1) + 1] = block[1];
                chars[(StringCipher.index << 1) + 2] = block[2];
                chars[(StringCipher.index << 1) + 3] = block[3];
                StringCipher.index += 2;
            }
            // Only the first length chars are kept, dropping any trailing ones from the last
            // block.
            result = new java.lang.String(chars, 0, length);
        }
        return result;
    }
}
