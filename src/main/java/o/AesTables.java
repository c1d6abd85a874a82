/*
 * The static initializer builds the S-box, its inverse and four inverse round tables once.
 * expandKey then uses them to turn a key into a decryption schedule. mul multiplies in GF(2^8)
 * modulo the AES polynomial. subWord and invMixColumn apply the S-box and InvMixColumns to a
 * 32-bit word packed high byte first.
 */
package o;

/**
 * The AES (Rijndael) inverse tables and the decryption key schedule used by
 * AesDecryptInputStream, computed from the field arithmetic at class load.
 */
final class AesTables {
    static final byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    static final int[] INV_T0 = new int[256];
    static final int[] INV_T1 = new int[256];
    static final int[] INV_T2 = new int[256];
    static final int[] INV_T3 = new int[256];

    static {
        int p = 1, q = 1;
        // Walks the multiplicative group with generator 3 to build the S-box.
        do {
            // Multiplies p by 3 in the field, so over 255 steps p visits every nonzero byte and
            // the loop ends when p is back at 1.
            p = p ^ ((p << 1) & 0xff) ^ ((p & 0x80) != 0 ? 0x1b : 0);
            // These steps divide q by 3, which keeps q the inverse of p; x is then the AES affine
            // transform of that inverse.
            q ^= q << 1;
            q ^= q << 2;
            q ^= q << 4;
            q &= 0xff;
            if ((q & 0x80) != 0) q ^= 0x09;
            int x = q ^ rotl8(q, 1) ^ rotl8(q, 2) ^ rotl8(q, 3) ^ rotl8(q, 4) ^ 0x63;
            SBOX[p] = (byte) x;
        } while (p != 1);
        // p never reaches zero, and zero has no inverse, so its entry is set on its own.
        SBOX[0] = 0x63;
        for (int i = 0; i < 256; i++) {
            INV_SBOX[SBOX[i] & 0xff] = (byte) i;
        }
        for (int i = 0; i < 256; i++) {
            int s = INV_SBOX[i] & 0xff;
            // Packs the InvMixColumns products of the inverse S-box byte; the rotated copies let a
            // round XOR four lookups instead of multiplying.
            int t = (mul(s, 0x0e) << 24) | (mul(s, 0x09) << 16) | (mul(s, 0x0d) << 8) | mul(s, 0x0b);
            INV_T0[i] = t;
            INV_T1[i] = Integer.rotateRight(t, 8);
            INV_T2[i] = Integer.rotateRight(t, 16);
            INV_T3[i] = Integer.rotateRight(t, 24);
        }
    }

    private AesTables() {
    }

    private static int rotl8(int x, int n) {
        return ((x << n) | (x >>> (8 - n))) & 0xff;
    }

    static int mul(int a, int b) {
        int r = 0;
        while (b != 0) {
            if ((b & 1) != 0) r ^= a;
            // Example: mul(0x80, 2) shifts 0x80 to 0x100, XORs in 0x11b to get 0x1b, and returns
            // 0x1b.
            a = (a << 1) ^ ((a & 0x80) != 0 ? 0x11b : 0);
            b >>= 1;
        }
        return r & 0xff;
    }

    private static int subWord(int w) {
        return ((SBOX[w >>> 24] & 0xff) << 24) | ((SBOX[(w >>> 16) & 0xff] & 0xff) << 16)
                | ((SBOX[(w >>> 8) & 0xff] & 0xff) << 8) | (SBOX[w & 0xff] & 0xff);
    }

    private static int invMixColumn(int w) {
        int a = w >>> 24, b = (w >>> 16) & 0xff, c = (w >>> 8) & 0xff, d = w & 0xff;
        return ((mul(a, 14) ^ mul(b, 11) ^ mul(c, 13) ^ mul(d, 9)) << 24)
                | ((mul(a, 9) ^ mul(b, 14) ^ mul(c, 11) ^ mul(d, 13)) << 16)
                | ((mul(a, 13) ^ mul(b, 9) ^ mul(c, 14) ^ mul(d, 11)) << 8)
                | (mul(a, 11) ^ mul(b, 13) ^ mul(c, 9) ^ mul(d, 14));
    }

    /**
     * Expands the key into 4*(rounds+1) words for the equivalent inverse cipher: the last round
     * key first, and the middle round keys passed through InvMixColumns.
     */
    static int[] expandKey(byte[] key, int rounds) {
        // rounds is taken as given, so a 16-byte key with 10 rounds gives nk 4 and 44 words.
        int nk = key.length / 4;
        int total = 4 * (rounds + 1);
        int[] w = new int[total];
        for (int i = 0; i < nk; i++) {
            w[i] = ((key[4 * i] & 0xff) << 24) | ((key[4 * i + 1] & 0xff) << 16)
                    | ((key[4 * i + 2] & 0xff) << 8) | (key[4 * i + 3] & 0xff);
        }
        int rcon = 1;
        for (int i = nk; i < total; i++) {
            int t = w[i - 1];
            if (i % nk == 0) {
                t = subWord(Integer.rotateLeft(t, 8)) ^ (rcon << 24);
                // rcon doubles in the field at each key-length step: 1, 2, 4 up to 0x80, then
                // 0x1b.
                rcon = mul(rcon, 2);
            } else if (nk > 6 && i % nk == 4) {
                // Only keys longer than six words (32 bytes) take this extra S-box step.
                t = subWord(t);
            }
            w[i] = w[i - nk] ^ t;
        }
        int[] dec = new int[total];
        for (int r = 0; r <= rounds; r++) {
            for (int j = 0; j < 4; j++) {
                int word = w[4 * (rounds - r) + j];
                // The first and last decryption rounds have no InvMixColumns, so their keys are
                // copied unchanged.
                dec[4 * r + j] = (r == 0 || r == rounds) ? word : invMixColumn(word);
            }
        }
        return dec;
    }
}
