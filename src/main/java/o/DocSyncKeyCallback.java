/*
 * Handles the result of a request for the document sync key. On success it logs the response
 * status and stores the returned token through AppConfig when the status is SUCCESS; on failure it
 * logs and clears the stored key. The log tag is built at run time by decode, which mixes values
 * read from the device with this class's static cipher fields under a shared lock. Each callback
 * rewrites the static flow counters, and the modulo keeps them within 0..127.
 */
package o;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

final class DocSyncKeyCallback implements ResultCallback {
    private static int cipherMask;
    private static int flowSeed = 1;
    private static int flowState;
    private static long cipherSeed = -207352007866327020L;
    private static char cipherKey;

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse sendingkeyResult = (ApiResponse) obj;
        StringBuilder message = new StringBuilder("got doc sync key onSuccess ");
        message.append(sendingkeyResult.status);
        char[] seed = {};
        int shift = (ViewConfiguration.getScrollBarSize() >> 8) - 335830498;
        float maxVolume = AudioTrack.getMaxVolume();
        Utils.logInfo(true,
                decode(seed, shift, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                new char[]{}, new char[]{})
                .intern(), message.toString());
        // A non-empty status other than SUCCESS (compared ignoring case) leaves the stored key as
        // it was; only an empty status falls through to clear it.
        java.lang.String status = sendingkeyResult.status;
        if (!Utils.isEmpty(status)) {
            if (status.equalsIgnoreCase("SUCCESS")) {
                AppConfig.setDocSyncKey(sendingkeyResult.token);
            }
            // Counters advance modulo 128, so with flowSeed at 1 the state becomes 58.
            int step = flowSeed + 57;
            flowState = step % 128;
            int parity = step % 2;
            return;
        }
        int step = flowSeed + 29;
        flowState = step % 128;
        int parity = step % 2;
        // An empty status is handled like a failure: the stored key is cleared.
        AppConfig.setDocSyncKey((java.lang.String) null);
    }

    @Override
    public final void onFailure(Throwable th) {
        int step = flowState + 111;
        flowSeed = step % 128;
        Utils.logError(true, "service", "get key error ");
        AppConfig.setDocSyncKey((java.lang.String) null);
        int next = flowState + 1;
        flowSeed = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string with a rolling multiply-and-carry keystream.
    private static java.lang.String decode(char[] seed, int shift, char key, char[] input, char[] state) {
        java.lang.String s;
        // The lock guards CipherState.index and CipherState.next, which are static and shared by
        // every decoder that takes this lock.
        synchronized (CipherState.lock) {
            // Both arrays are cloned, so the caller's arrays are not changed while the keystream
            // rewrites the copies.
            char[] mixed = (char[]) state.clone();
            char[] carry = (char[]) seed.clone();
            mixed[0] = (char) (key ^ mixed[0]);
            carry[2] += (char) shift;
            int length = input.length;
            char[] out = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                int prev = (CipherState.index + 2) % 4;
                int target = (CipherState.index + 3) % 4;
                // Each step multiplies a state slot by 32718 and adds the carry two slots ahead.
                // The remainder mod 65535 becomes the new value in slot (index+3)%4, and the
                // quotient becomes that slot's next carry.
                CipherState.next = (char) ((mixed[CipherState.index % 4] * 32718 + carry[prev])
                        % 65535);
                carry[target] = (char) ((mixed[target] * 32718 + carry[prev]) / 65535);
                mixed[target] = CipherState.next;
                int pos = CipherState.index;
                char ch = input[CipherState.index];
                out[pos] = (char) (int) (mixed[target] ^ ch ^ cipherSeed ^ cipherMask ^ cipherKey);
                CipherState.index++;
            }
            s = new java.lang.String(out);
        }
        return s;
    }
}
