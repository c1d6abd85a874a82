/*
 * Handles the reply to a key request. It logs the response status and stores the returned token in
 * CredixKeyHolder when the status equals SUCCESS, ignoring case. It clears the held key when the
 * status is empty or the request fails, while a non-empty status other than SUCCESS leaves the
 * held key unchanged. Both callbacks update the static counters modulo 128. The private decoder
 * builds the log tag from an int array under BlockCipher.lock, because it uses BlockCipher's
 * static fields as working state.
 */
package o;

import android.text.TextUtils;

final class CredixKeyCallback
    implements ResultCallback
{
    /**
     * Both counters are rewritten as a sum taken modulo 128, so each callback only moves them
     * within 0 to 127.
     */
    private static int sequence = 1;
    private static int lastSequence = 0;
    /**
     * Round keys for the decoder; indices 0 to 17 are read, and each call works on a clone, so
     * reverseKeys never reorders this array itself.
     */
    private static int[] keys = {};

    CredixKeyCallback()
    {
    }

    @Override
    public final void onSuccess(Object result)
    {
        // Any result that is not an ApiResponse fails this cast with ClassCastException.
        ApiResponse response = (ApiResponse) result;
        StringBuilder builder = new StringBuilder().append("got credix key onSuccess ").append(response.status);
        LogUtils.info(true, dialog(new int[]{}, 24 - TextUtils.indexOf("", '0', 0, 0)).intern(),
                builder.toString());
        String status = response.status;
        // An empty status falls through to clear the key; any other status returns here, and only
        // SUCCESS stores the token.
        if (!LogUtils.isEmpty(status))
        {
            if (status.equalsIgnoreCase("SUCCESS"))
            {
                int next = sequence + 1;
                lastSequence = next % 128;
                CredixKeyHolder.setKey(response.token);
            }
            return;
        }
        int next = lastSequence + 13;
        sequence = next % 128;
        // Replaces any held key with null, the same outcome as a failed request.
        CredixKeyHolder.setKey(null);
        if (next % 2 == 0)
        {
            // throws a NullPointerException on an even counter
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onFailure(Throwable throwable)
    {
        int next = lastSequence + 109;
        sequence = next % 128;
        LogUtils.error(true, "service", "get key error ");
        // A failed request gets the same outcome as an empty status: the held key becomes null.
        CredixKeyHolder.setKey(null);
        next = lastSequence + 113;
        sequence = next % 128;
    }

    // Decodes an obfuscated string with the 16-round block cipher.
    private static String dialog(int[] data, int length)
    {
        String result;
        synchronized (BlockCipher.lock)
        {
            char[] block = new char[4];
            // Each int holds two 16-bit chars, so the output has twice as many chars as data has
            // ints; data is read two ints per block, so an odd length would read past its end.
            char[] chars = new char[data.length << 1];
            int[] roundKeys = keys.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length)
            {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                // The four chars are packed back into two 32-bit halves that feed the rounds.
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // Reversing before the rounds runs the 16 Feistel steps with the keys in reverse
                // order; the second reversal after the block puts the clone back in its starting
                // order for the next block.
                BlockCipher.reverseKeys(roundKeys);
                for (int step = 0; step < 16; step++)
                {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= roundKeys[step])
                            ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ roundKeys[16];
                BlockCipher.left ^= roundKeys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverseKeys(roundKeys);
                chars[BlockCipher.index << 1] = block[0];
                chars[(BlockCipher.index << 1) + 1] = block[1];
                chars[(BlockCipher.index << 1) + 2] = block[2];
                chars[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // the hidden text is not in the source: the text ends where the data ends
            result = new String(chars, 0, Math.min(length, chars.length));
        }
        return result;
    }
}
