/*
 * Decrypts an underlying stream of 8-byte cipher blocks and hands out the plaintext through the
 * InputStream read methods. fillBlock pulls the next block when the current one is used up.
 * decryptBlock reverses a 32-bit shift-and-XOR Feistel round function over the four key words
 * derived in the constructor, and in CBC mode it also chains each block with the previous
 * ciphertext. One byte is read ahead after each block so the final block can be recognised and its
 * padding stripped.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockInputStream extends FilterInputStream {
    /**
     * Mode value that turns on chaining with the IV and the previous ciphertext; any other mode
     * decrypts each block on its own.
     */
    public static final int CBC = 3;
    /**
     * The double 40503.6 narrows through int 40503 to the short -25033 (0x9E37); it is the
     * per-round step and, times rounds, the starting sum.
     */
    private static final short DELTA = (short) (((Math.sqrt(5) - 1) * Math.pow(2, 15)));
    /**
     * Integer.MAX_VALUE means no look-ahead byte has been read yet; -1 means the underlying stream
     * has ended.
     */
    private int pendingByte = Integer.MAX_VALUE;
    private byte[] block = new byte[8];
    private byte[] chainBlock = new byte[8];
    private byte[] savedBlock = new byte[8];
    /**
     * Starting at 8 marks the block as used up, so the first read fetches a block.
     */
    private int position = 8;
    private int blockLength = 8;
    private int rounds;
    private int key0;
    private int key1;
    private int key2;
    private int key3;
    private int mode;

    public BlockInputStream(InputStream in, int[] key, int obfuscationFactor, byte[] iv, int rounds, int mode) {
        super(in);
        // Round count is clamped to 5..16; for example 3 becomes 5 and 20 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;
        // Only CBC reads iv, which must then hold at least 8 bytes.
        if (mode == CBC) {
            System.arraycopy(iv, 0, this.chainBlock, 0, 8);
        }
        // key[0] forms the high 32 bits and key[1] the low 32 bits, so key needs at least two
        // entries.
        long bits = (((long) key[0] & 0xFFFFFFFFL) << 32) | ((long) key[1] & 0xFFFFFFFFL);
        if (obfuscationFactor != 0) {
            this.key1 = (int) bits * obfuscationFactor;
            this.key2 = (int) bits ^ obfuscationFactor;
            this.key3 = (int) (bits >> 32);
            this.key0 = (int) bits;
        } else {
            // bits >> 3 is an arithmetic shift, so a negative key[0] sign-extends into shifted.
            long shifted = bits >> 3;
            this.key1 = (int) (DELTA * shifted >> 32);
            this.key2 = (int) (bits >> 32);
            this.key3 = (int) (shifted + DELTA);
            this.key0 = (int) bits;
        }
    }

    public final int read() throws IOException {
        this.fillBlock();
        int position2 = this.position;
        if (position2 < this.blockLength) {
            byte b = this.block[position2];
            ++this.position;
            return (int) b & 0xFF;
        } else {
            return -1;
        }
    }

    public final int read(byte[] target, int start, int length) throws IOException {
        int end = start + length;
        // A zero length returns 0 without touching the stream.
        for (int dataOffset = start; dataOffset < end; ++dataOffset) {
            this.fillBlock();
            int position3 = this.position;
            // When no byte is left, this returns -1 only if nothing was copied, otherwise the
            // count dataOffset - start; for example, start 2 with 3 bytes copied gives 3.
            if (position3 >= this.blockLength) {
                return dataOffset == start ? -1 : length - (end - dataOffset);
            }
            byte b = this.block[position3];
            ++this.position;
            target[dataOffset] = b;
        }
        return length;
    }

    public final long skip(long bytes) throws IOException {
        long len;
        // Skips by reading single bytes, so padding and block boundaries are handled exactly as in
        // read().
        for (len = 0; len < bytes && this.read() != -1; ++len) {
        }
        return len;
    }

    public final boolean markSupported() {
        return false;
    }

    public final int available() throws IOException {
        // May read and decrypt a whole block from the underlying stream, so this call can block.
        this.fillBlock();
        return this.blockLength - this.position;
    }

    // Decrypts the current 8-byte block in place
    private void decryptBlock() {
        int v0;
        int v1;
        if (this.mode == CBC) {
            // Keeps the ciphertext, because it becomes the chaining value for the next block once
            // this one is overwritten.
            System.arraycopy(this.block, 0, this.savedBlock, 0, this.block.length);
        }
        // Packs the bytes big-endian; the masks drop the sign extension of each byte.
        v0 = (-16777216 & this.block[0] << 24) + (16711680 & this.block[1] << 16) + (65280 & this.block[2] << 8) + (255 & this.block[3]);
        v1 = (-16777216 & this.block[4] << 24) + (16711680 & this.block[5] << 16) + (65280 & this.block[6] << 8) + (255 & this.block[7]);
        // delta starts at rounds * DELTA and falls by DELTA each round, reaching 0 after the last;
        // in each round v1 is updated from v0 before v0 is updated from v1.
        for (int round = 0, delta = this.rounds * DELTA; round < this.rounds; ++round) {
            v1 -= (delta + v0) ^ ((v0 << 4) + this.key2) ^ ((v0 >>> 5) + this.key3);
            v0 -= ((v1 << 4) + this.key0) ^ (delta + v1) ^ ((v1 >>> 5) + this.key1);
            delta -= DELTA;
        }
        this.block[0] = (byte) (v0 >> 24);
        this.block[1] = (byte) (v0 >> 16);
        this.block[2] = (byte) (v0 >> 8);
        this.block[3] = (byte) v0;
        this.block[4] = (byte) (v1 >> 24);
        this.block[5] = (byte) (v1 >> 16);
        this.block[6] = (byte) (v1 >> 8);
        this.block[7] = (byte) v1;
        if (this.mode == CBC) {
            for (int i = 0; i < 8; ++i) {
                // XOR with the previous ciphertext, or with the IV for the first block, yields the
                // plaintext.
                this.block[i] ^= this.chainBlock[i];
            }
            System.arraycopy(this.savedBlock, 0, this.chainBlock, 0, this.savedBlock.length);
        }
    }

    private int fillBlock() throws IOException {
        if (this.pendingByte == Integer.MAX_VALUE) {
            // The first call primes the look-ahead byte.
            this.pendingByte = this.in.read();
        }
        if (this.position == 8) {
            // The look-ahead byte becomes the first byte of the new block; end of stream here,
            // including an empty stream on the first read, throws.
            this.block[0] = (byte) this.pendingByte;
            if (this.pendingByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int read = 1;
            do {
                // Loops because a read may return fewer bytes than asked; a stream that ends
                // mid-block throws.
                int r = this.in.read(this.block, read, 8 - read);
                if (r <= 0) break;

                read += r;
            } while (read < 8);
            if (read < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            this.decryptBlock();
            // Reading ahead tells whether this block is the last one.
            this.pendingByte = this.in.read();
            this.position = 0;
            // In the last block the final byte gives the padding count: a value of 3 leaves
            // blockLength 5, so 5 bytes are returned.
            this.blockLength = this.pendingByte < 0 ? 8 - (this.block[7] & 0xFF) : 8;
        }
        return this.blockLength;
    }
}
