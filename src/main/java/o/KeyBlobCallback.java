/*
 * Handles the result of a blob-key request. On success it casts the result to LoginResponse and
 * logs it. If the status is empty it clears the token and user id in SessionStore. If the status
 * equals "SUCCESS" in any case, it stores the response's token and user id. Any other non-empty
 * status leaves the session unchanged. On failure it logs an error and clears both values. Each
 * path also advances the two static counters modulo 128.
 */
package o;

import android.view.KeyEvent;

final class KeyBlobCallback implements FutureCallback {
    private static int[] keySchedule = {};
    private static int counter;
    private static int kotlinVersionCurrent = 1;

    KeyBlobCallback() {
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object obj) {
        int next = counter + 111;
        kotlinVersionCurrent = next % 128;
        int parity = next % 2;
        int otherwise = 25;
        LoginResponse loginResponse;
        String status;
        clearSession: {
            // Both branches share the same logic; only the length passed to decode differs, 65 or
            // 25 when keyCodeFromString("") returns 0.
            if (parity == 0) {
                loginResponse = (LoginResponse) obj;
                Logger.log(true, decode(new int[]{}, 65 >>> KeyEvent.keyCodeFromString("")).intern(), "got blob key onSuccess ");
                status = loginResponse.status;
                // A non-empty status breaks out to the SUCCESS check, skipping the session
                // clearing below.
                if ((Logger.isEmpty(status) ? 1 : 0) != 1) {
                    break clearSession;
                }
            } else {
                loginResponse = (LoginResponse) obj;
                Logger.log(true, decode(new int[]{}, KeyEvent.keyCodeFromString("") + 25).intern(), "got blob key onSuccess ");
                status = loginResponse.status;
                if ((Logger.isEmpty(status) ? 58 : 21) == 21) {
                    break clearSession;
                }
            }
            // Reached only for an empty status: both the token and the user id are reset to null.
            int after = kotlinVersionCurrent + 73;
            counter = after % 128;
            int afterParity = after % 2;
            SessionStore.setToken((String) null);
            SessionStore.setUserId(null);
            return;
        }
        // The comparison ignores case, so "success" also stores credentials; a status such as
        // "FAILED" falls through with no change.
        if ((!status.equalsIgnoreCase("SUCCESS") ? 63 : otherwise) != 63) {
            int after = counter + 89;
            kotlinVersionCurrent = after % 128;
            int afterParity = after % 2;
            SessionStore.setToken(loginResponse.token);
            SessionStore.setUserId(loginResponse.userId);
        }
    }

    @Override
    public final void IconCompatParcelizer(Throwable error) {
        // A failed request always leaves the session without a token or user id.
        kotlinVersionCurrent = (counter + 25) % 128;
        Logger.logError(true, "service", "get key error ");
        SessionStore.setToken((String) null);
        SessionStore.setUserId(null);
        counter = (kotlinVersionCurrent + 29) % 128;
    }

    // Decodes an obfuscated string constant with the block cipher state held in CipherState.
    private static String decode(int[] data, int length) {
        String result;
        // Every CipherState field is static and shared, so the lock keeps one decode's block state
        // from mixing with another's.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each int of data yields two chars, and ints are read in pairs, so data needs an even
            // length.
            char[] output = new char[(data.length << 1)];
            // crypt works on a copy, so the static key table itself is never passed in.
            int[] keys = (int[]) keySchedule.clone();
            CipherState.pos = 0;
            while (CipherState.pos < data.length) {
                block[0] = (char) (data[CipherState.pos] >> 16);
                block[1] = (char) data[CipherState.pos];
                block[2] = (char) (data[CipherState.pos + 1] >> 16);
                block[3] = (char) data[CipherState.pos + 1];
                // The 16-bit halves are packed back into two 32-bit words, left and right.
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.crypt(keys);
                // Sixteen Feistel rounds: left is XORed with the round key, mixed into right, and
                // the halves are swapped; keys needs at least 18 entries.
                for (int round = 0; round < 16; round++) {
                    CipherState.left ^= keys[round];
                    CipherState.right = CipherState.mix(CipherState.left) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the last round's swap, then whitens with the final two subkeys.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right ^= keys[16];
                CipherState.left ^= keys[17];
                int leftCopy = CipherState.left;
                int rightCopy = CipherState.right;
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.crypt(keys);
                // Block i of two ints lands at output index 2*i as four chars.
                output[CipherState.pos << 1] = block[0];
                output[(CipherState.pos << 1) + 1] = block[1];
                output[(CipherState.pos << 1) + 2] = block[2];
                output[(CipherState.pos << 1) + 3] = block[3];
                CipherState.pos += 2;
            }
            // Only the first length chars are kept, dropping any padding from the final block.
            result = new String(output, 0, length);
        }
        return result;
    }
}
