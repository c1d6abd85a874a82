package o;

/** A growable array of bits, filled most significant bit first (ZXing's BitArray shape). */
public final class BitBuffer {
    private int[] words = new int[1];
    private int size;

    public int getSize() {
        return size;
    }

    public boolean get(int i) {
        return (words[i >> 5] & (1 << (i & 31))) != 0;
    }

    /** Appends the low numBits bits of value, the most significant of them first. */
    public void write(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        for (int left = numBits - 1; left >= 0; left--) {
            if (size == words.length * 32) {
                words = java.util.Arrays.copyOf(words, words.length * 2);
            }
            if (((value >> left) & 1) != 0) {
                words[size >> 5] |= 1 << (size & 31);
            }
            size++;
        }
    }
}
