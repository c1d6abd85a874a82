/*
 * Runnable that writes a debug log line and then calls InvoiceFragment.access$1700 on the fragment
 * it holds. The log text comes from a block decoder that undoes 16 rounds on each pair of
 * characters using four static key characters. The static counters stateA and stateB advance on
 * each run, and the parity of the entry sum picks which of two decrypt calls builds the message.
 */
package o;

import android.view.ViewConfiguration;

final class StartRunnable implements Runnable {


    /**
     * Four 16-bit key words for decrypt: keyD and keyA mix into the second half of a pair, keyB
     * and keyC into the first.
     */
    private static char keyD = (char) 45444;
    private static char keyB = (char) 49902;
    private static char keyA = (char) 45136;
    private InvoiceFragment owner;
    private static char keyC = (char) 828;
    private static int stateA = 1;
    private static int stateB = 0;




    StartRunnable(InvoiceFragment screen) {
        owner = screen;
    }

    @Override
    public final void run() {
        // The parity of this sum picks which of the two decrypt calls builds the log message.
        int entry = stateB + 51;
        stateA = entry % 128;
        Utils.logDebug(true,
                (entry % 2 != 0
                        ? decrypt(
                                new char[]{},
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 44
                        )
                        : decrypt(
                                new char[]{},
                                28 / (ViewConfiguration.getFadingEdgeLength() / 81)
                        )).intern(),
                "run"
        );
        // Hands control to the fragment's access$1700 method; the runnable holds no state besides
        // this reference.
        InvoiceFragment.access$1700(owner);
        int exit = stateA + 45;
        stateB = exit % 128;
        if (exit % 2 == 0) {
            return;
        }
        try {
            ((StartRunnable) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }


    // Decrypts a string stored as 16-round block-cipher pairs.
    private static java.lang.String decrypt(char[] chars0, int realLength) {
        char[] chars = null;
        // Runs under the shared BlockCipherState lock because its index field is static.
        synchronized (BlockCipherState.lock) {
            chars = new char[chars0.length];
            BlockCipherState.index = 0;
            char[] v2 = new char[2];
            // Input is consumed two characters at a time, so it is expected to have even length.
            while (BlockCipherState.index < chars0.length) {
                v2[0] = (char) chars0[BlockCipherState.index];
                v2[1] = (char) chars0[BlockCipherState.index + 1];
                // The round constant starts at 58224 and drops by 40503 after each of the 16
                // rounds, giving 17721 in the second round.
                int k = 58224;

                for (int i = 0; i < 16; i++) {
                    // Each round subtracts from one half a mix of the other half, built from
                    // shifts of 4 and 5, two key words and the round constant; the second half is
                    // done first, and the char casts wrap results to 16 bits.
                    v2[1] = (char) (v2[1] - ((((v2[0] << 4) + keyD) ^ (v2[0] + k)) ^ ((v2[0] >>> 5) + keyA)));
                    v2[0] = (char) (v2[0] - ((((v2[1] << 4) + keyB) ^ (v2[1] + k)) ^ ((v2[1] >>> 5) + keyC)));

                    k -= 40503;

                }
                chars[BlockCipherState.index] = (char) v2[0];
                chars[BlockCipherState.index + 1] = (char) v2[1];
                BlockCipherState.index = BlockCipherState.index + 2;
            }
            // Only the first realLength characters are returned, so the output can be shorter than
            // the even-length decoded buffer.
            return new java.lang.String(chars, 0, realLength);
        }

    }

    private int superHashCode() {
        return super.hashCode();
    }



}
