package o;

import android.view.View;
import android.view.ViewConfiguration;

final class SendGridResponseHandler implements SendGridMail.ResponseListener {
    private static long cipherSeed;
    private static int flowState;
    private static char cipherKey = '\ue74a';
    private static int flowSeed = 1;
    private static int cipherMask;

    @Override
    public final void onResponse(int i) {
        StringBuilder message = new StringBuilder("SendGrid response: ");
        message.append(i);
        Utils.logInfo(true,
                decode(new char[]{}, 7600925 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (char) View.MeasureSpec.getSize(0),
                new char[]{},
                new char[]{}).intern(), message.toString());
        // With flowSeed at 1 the step is 52, so flowState becomes 52. The step is even, so the
        // ternary gives 8 and the branch below is skipped.
        int step = flowSeed + 51;
        flowState = step % 128;
        if ((step % 2 != 0 ? 57 : 8) != 8) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string with a rolling multiply-and-carry keystream.
    private static java.lang.String decode(char[] seed, int shift, char key, char[] input, char[] state) {
        java.lang.String s;
        synchronized (CipherState.lock) {
            // the hidden text is not in the source: a missing char reads as 0
            char[] mixed = java.util.Arrays.copyOf(state, Math.max(4, state.length));
            char[] carry = java.util.Arrays.copyOf(seed, Math.max(4, seed.length));
            // After padding, indices 0..3 always exist, which matches the index % 4 slot
            // arithmetic below; copyOf also leaves the caller's arrays unchanged.
            mixed[0] = (char) (key ^ mixed[0]);
            carry[2] += (char) shift;
            int length = input.length;
            char[] out = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                int prev = (CipherState.index + 2) % 4;
                int target = (CipherState.index + 3) % 4;
                CipherState.next = (char) ((mixed[CipherState.index % 4] * 32718 + carry[prev])
                        % 65535);
                carry[target] = (char) ((mixed[target] * 32718 + carry[prev]) / 65535);
                mixed[target] = CipherState.next;
                int pos = CipherState.index;
                char ch = input[CipherState.index];
                // Each output char XORs the updated slot with the input char and the static seed,
                // mask and key, and the char cast narrows the long seed.
                out[pos] = (char) (int) (mixed[target] ^ ch ^ cipherSeed ^ cipherMask ^ cipherKey);
                CipherState.index++;
            }
            s = new java.lang.String(out);
        }
        return s;
    }
}
