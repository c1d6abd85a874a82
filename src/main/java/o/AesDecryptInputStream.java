/*
 * Decrypts a stream of 16-byte ciphertext blocks with a table-driven block cipher and hands the
 * plaintext out through the usual InputStream read calls. Every read path goes through fill, which
 * decrypts the next block only once the current one is used up. It keeps one byte of lookahead to
 * learn whether that block is the last, and shortens the last block by the padding length held in
 * its final byte. decryptBlock works on the state, block and outBlock arrays, which every block
 * overwrites.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AesDecryptInputStream extends FilterInputStream {
    /**
     * decryptBlock indexes these tables with a single byte of a state word, so each must cover
     * indexes 0 through 255.
     */
    private static final int[] TD0 = AesTables.INV_T0;
    private static final int[] TD1 = AesTables.INV_T1;
    private static final int[] TD2 = AesTables.INV_T2;
    private static final int[] TD3 = AesTables.INV_T3;
    private static final byte[] INV_SBOX = AesTables.INV_SBOX;

    private final int rounds;
    /**
     * Row r, column c names which state word feeds byte r of output word c in every round.
     */
    private final byte[][] inverseShift;
    private final int[] roundKeys;
    private final int[] state = new int[4];
    private final byte[] block = new byte[16];
    private final byte[] outBlock = new byte[16];
    /**
     * Holds the lookahead byte from the source: Integer.MAX_VALUE means none has been read yet,
     * and a negative value means the source ended right after the current block.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * outPos starts at 16 so the first fill decrypts a block; outLimit is 16 for a full block and
     * smaller for the padded last one.
     */
    private int outPos = 16;
    private int outLimit = 16;

    public AesDecryptInputStream(InputStream in, int rounds, byte[] key, byte[][] shiftTable) {
        super(in);
        this.rounds = rounds;
        // The key schedule is expanded once; decryptBlock reads words 0 through 4*rounds+3, so for
        // rounds = 10 the array must hold 44 ints.
        this.roundKeys = AesTables.expandKey(key, rounds);
        this.inverseShift = invertTable(shiftTable);
    }

    @Override
    public final int read() throws IOException {
        // fill runs first so that a used-up block is replaced; once the last block's outLimit is
        // reached, this returns -1.
        fill();
        if (outPos >= outLimit)
            return -1;
        return outBlock[outPos++] & 0xff;
    }

    @Override
    public final int read(byte[] buf) throws IOException {
        return read(buf, 0, buf.length);
    }

    @Override
    public final int read(byte[] buf, int off, int len) throws IOException {
        int end = off + len, i = off;
        for (i = off; i < end; ++i) {
            fill();
            if (outPos >= outLimit) {
                if (i == off)
                    return -1;
                // This equals i - off, the count copied so far: with off 0 and len 10, data ending
                // at i = 4 gives 4. -1 is returned only when nothing was copied.
                return len - (end - i);
            }
            buf[i] = outBlock[outPos++];
        }
        return len;
    }

    @Override
    public final long skip(long n) throws IOException {
        long i = 0;
        // Skipped bytes are still decrypted one at a time through read.
        while (i < n && read() != -1) {
            i++;
        }
        return i;
    }

    @Override
    public final int available() throws IOException {
        // fill may block on the source; the result counts only the bytes left in the current
        // decrypted block.
        fill();
        return outLimit - outPos;
    }

    @Override
    public final void close() throws IOException {
        super.close();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final synchronized void mark(int readLimit) {
    }

    @Override
    public final synchronized void reset() {
    }

    // inverts each row of the permutation table
    private static byte[][] invertTable(byte[][] t) {
        byte[][] inv = new byte[t.length][];
        for (int i = 0; i < t.length; ++i) {
            inv[i] = new byte[t[i].length];
            for (int j = 0; j < t[i].length; ++j) {
                // A row {1,2,3,0} becomes {3,0,1,2}; each row must be a permutation of
                // 0..length-1, or an index falls out of range or a slot stays 0.
                inv[i][t[i][j]] = (byte) j;
            }
        }
        return inv;
    }

    // Decrypts the next 16-byte block once the current one is used up; when no byte
    // follows it, the last decrypted byte gives the padding length to cut off.
    private int fill() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        if (outPos == 16) {
            block[0] = (byte) nextByte;
            // An empty source fails here with IllegalStateException instead of returning -1.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int i = 1;
            // in.read may return fewer bytes than asked, so reading repeats until the block holds
            // 16; a shorter tail is an error.
            for (; i < 16; ) {
                int j = in.read(block, i, 16 - i);
                if (j <= 0) break;
                i += j;
            }
            if (i < 16) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock(block, outBlock);
            // Reading one byte past the block is what tells whether this block is the last.
            nextByte = in.read();
            outPos = 0;
            // For the last block the final plaintext byte is the padding length: a value of 4
            // gives outLimit 12, dropping the last four bytes.
            outLimit = nextByte < 0 ? 16 - ((int) outBlock[15] & 255) : 16;
        }
        return outLimit;
    }

    private void decryptBlock(byte[] block, byte[] outBlock) {
        int x;

        // The ciphertext is loaded as four big-endian words; only the top byte is left unmasked
        // because shifting it by 24 pushes its sign bits out of the int.
        state[0] = ((block[0] << 24) | ((block[1] & 0xff) << 16)
                | ((block[2] & 0xff) << 8) | (block[3] & 0xff)) ^ roundKeys[0];
        state[1] = ((block[4] << 24) | ((block[5] & 0xff) << 16)
                | ((block[6] & 0xff) << 8) | (block[7] & 0xff)) ^ roundKeys[1];
        state[2] = ((block[8] << 24) | ((block[9] & 0xff) << 16)
                | ((block[10] & 0xff) << 8) | (block[11] & 0xff)) ^ roundKeys[2];
        state[3] = ((block[12] << 24) | ((block[13] & 0xff) << 16)
                | ((block[14] & 0xff) << 8) | (block[15] & 0xff)) ^ roundKeys[3];

        // round indexes round-key words, four per round; after the loop it equals 4*rounds,
        // pointing at the final round's keys.
        int round = 4;
        for (int r = 1; r < rounds; ++r, round += 4) {
            // Each new word takes bytes 3, 2, 1 and 0 from the state words picked by one
            // inverseShift column and XORs the four table lookups with one round-key word.
            x = TD0[state[inverseShift[0][0]] >>> 24] ^
                TD1[(state[inverseShift[1][0]] >>> 16) & 0xff] ^
                TD2[(state[inverseShift[2][0]] >>> 8) & 0xff] ^
                TD3[state[inverseShift[3][0]] & 0xff] ^
                roundKeys[round];

            int y = TD0[state[inverseShift[0][1]] >>> 24] ^
                    TD1[(state[inverseShift[1][1]] >>> 16) & 0xff] ^
                    TD2[(state[inverseShift[2][1]] >>> 8) & 0xff] ^
                    TD3[state[inverseShift[3][1]] & 0xff] ^
                    roundKeys[round + 1];

            int z = TD0[state[inverseShift[0][2]] >>> 24] ^
                    TD1[(state[inverseShift[1][2]] >>> 16) & 0xff] ^
                    TD2[(state[inverseShift[2][2]] >>> 8) & 0xff] ^
                    TD3[state[inverseShift[3][2]] & 0xff] ^
                    roundKeys[round + 2];

            int w = TD0[state[inverseShift[0][3]] >>> 24] ^
                    TD1[(state[inverseShift[1][3]] >>> 16) & 0xff] ^
                    TD2[(state[inverseShift[2][3]] >>> 8) & 0xff] ^
                    TD3[state[inverseShift[3][3]] & 0xff] ^
                    roundKeys[round + 3];

            // All four new words are computed before state is written, because each of them reads
            // all four old words.
            state[0] = x;
            state[1] = y;
            state[2] = z;
            state[3] = w;
        }

        // The final round uses the inverse S-box without the mixing tables, XORing each output
        // byte with the matching byte of the last round-key words.
        x = roundKeys[round];
        outBlock[0] = (byte) ((x >>> 24)
                ^ INV_SBOX[state[inverseShift[0][0]] >>> 24]);
        outBlock[1] = (byte) ((x >>> 16)
                ^ INV_SBOX[(state[inverseShift[1][0]] >>> 16) & 0xff]);
        outBlock[2] = (byte) ((x >>> 8)
                ^ INV_SBOX[(state[inverseShift[2][0]] >>> 8) & 0xff]);
        outBlock[3] = (byte) (x
                ^ INV_SBOX[state[inverseShift[3][0]] & 0xff]);

        x = roundKeys[round + 1];
        outBlock[4] = (byte) ((x >>> 24)
                ^ INV_SBOX[state[inverseShift[0][1]] >>> 24]);
        outBlock[5] = (byte) ((x >>> 16)
                ^ INV_SBOX[(state[inverseShift[1][1]] >>> 16) & 0xff]);
        outBlock[6] = (byte) ((x >>> 8)
                ^ INV_SBOX[(state[inverseShift[2][1]] >>> 8) & 0xff]);
        outBlock[7] = (byte) (x
                ^ INV_SBOX[state[inverseShift[3][1]] & 0xff]);

        x = roundKeys[round + 2];
        outBlock[8] = (byte) ((x >>> 24)
                ^ INV_SBOX[state[inverseShift[0][2]] >>> 24]);
        outBlock[9] = (byte) ((x >>> 16)
                ^ INV_SBOX[(state[inverseShift[1][2]] >>> 16) & 0xff]);
        outBlock[10] = (byte) ((x >>> 8)
                ^ INV_SBOX[(state[inverseShift[2][2]] >>> 8) & 0xff]);
        outBlock[11] = (byte) (x
                ^ INV_SBOX[state[inverseShift[3][2]] & 0xff]);

        x = roundKeys[round + 3];
        outBlock[12] = (byte) ((x >>> 24)
                ^ INV_SBOX[state[inverseShift[0][3]] >>> 24]);
        outBlock[13] = (byte) ((x >>> 16)
                ^ INV_SBOX[(state[inverseShift[1][3]] >>> 16) & 0xff]);
        outBlock[14] = (byte) ((x >>> 8)
                ^ INV_SBOX[(state[inverseShift[2][3]] >>> 8) & 0xff]);
        outBlock[15] = (byte) (x
                ^ INV_SBOX[state[inverseShift[3][3]] & 0xff]);
    }
}
