/*
 * Stores a growable sequence of bits packed 32 per int, with bit i in word i / 32 at position i &
 * 31, and size counting the bits in use. Appends go through ensureCapacity, which enlarges the
 * word array before appendBit writes, so appendBits and appendBitArray reuse appendBit one bit at
 * a time. Searches, range checks, byte export, reversal and printing all read this same packing,
 * and toBytes emits each byte with its first bit as the most significant.
 */
package scanner;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    /**
     * Can hold more words than size needs, because ensureCapacity sizes a new array for the
     * requested bit count and the constructors round up.
     */
    public int[] bits;
    public int size;

    public BitArray() {
        this.size = 0;
        // One spare word lets the first 32 appends go ahead without growing.
        this.bits = new int[1];
    }

    public BitArray(int size) {
        this.size = size;
        // (size + 31) / 32 rounds up: 33 bits need 2 words and 32 bits need 1.
        this.bits = new int[(size + 31) / 32];
    }

    private BitArray(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    private void ensureCapacity(int size) {
        // bits.length << 5 is the capacity in bits; growth allocates just enough words for the
        // requested size, so steady appends reallocate once every 32 bits.
        if (size > (this.bits.length << 5)) {
            int[] newBits = new int[(size + 31) / 32];
            System.arraycopy(this.bits, 0, newBits, 0, this.bits.length);
            this.bits = newBits;
        }
    }

    /**
     * Returns the first set index at or after from, or size when there is none; it masks the
     * starting word, then scans whole words.
     */
    public final int nextSetBit(int from) {
        if (from >= this.size) {
            return this.size;
        }
        int bitsOffset = from / 32;
        // ~((1 << (from & 31)) - 1) clears the bits below from inside its word; e.g. from = 35
        // reads word 1 with bits 0 to 2 masked off.
        int currentBits = (~((1 << (from & 31)) - 1)) & this.bits[bitsOffset];
        int bitsOffset2 = bitsOffset;
        while (currentBits == 0) {
            bitsOffset2++;
            if (bitsOffset2 == this.bits.length) {
                return this.size;
            }
            currentBits = this.bits[bitsOffset2];
        }
        // Math.min stops a bit found in spare capacity past size from being reported; size doubles
        // as the not-found value.
        return Math.min((bitsOffset2 << 5) + Integer.numberOfTrailingZeros(currentBits), this.size);
    }

    public final int nextClearBit(int from) {
        if (from >= this.size) {
            return this.size;
        }
        int bitsOffset = from / 32;
        // Inverting the word turns clear bits into set bits, so the same trailing-zero search
        // finds the first clear bit; clear spare bits past size are capped to size below.
        int currentBits = (~((1 << (from & 31)) - 1)) & (~this.bits[bitsOffset]);
        int bitsOffset2 = bitsOffset;
        while (currentBits == 0) {
            bitsOffset2++;
            if (bitsOffset2 == this.bits.length) {
                return this.size;
            }
            currentBits = ~this.bits[bitsOffset2];
        }
        return Math.min((bitsOffset2 << 5) + Integer.numberOfTrailingZeros(currentBits), this.size);
    }

    /**
     * Returns true when no bit in [start, end) is set.
     */
    public final boolean isRange(int start, int end) {
        if (end < start || start < 0 || end > this.size) {
            throw new IllegalArgumentException();
        }
        if (end == start) {
            return true;
        }
        // end is exclusive, so end2 is the last bit tested and picks the last word.
        int end2 = end - 1;
        int firstInt = start / 32;
        int lastInt = end2 / 32;
        for (int i = firstInt; i <= lastInt; i++) {
            int firstBit = i > firstInt ? 0 : start & 31;
            int lastBit = i < lastInt ? 31 : end2 & 31;
            // (2 << lastBit) - (1 << firstBit) sets bits firstBit to lastBit; e.g. 2 and 4 give 32
            // - 4 = 28, bits 2, 3 and 4. For lastBit 31 the shift overflows to 0, and 0 - (1 <<
            // firstBit) still yields every bit from firstBit up.
            if ((((2 << lastBit) - (1 << firstBit)) & this.bits[i]) != 0) {
                return false;
            }
        }
        return true;
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] iArr = this.bits;
            int i = this.size / 32;
            // Only set bits are written; a false bit relies on the slot already being clear.
            iArr[i] = iArr[i] | (1 << (this.size & 31));
        }
        this.size++;
    }

    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        // Capacity is reserved once, so the per-bit appendBit calls never need to grow.
        ensureCapacity(this.size + numBits);
        int numBitsLeft = numBits;
        while (numBitsLeft > 0) {
            // Reads value from bit numBits - 1 down to bit 0, so appendBits(5, 3) appends 1, 0, 1.
            boolean bit = ((value >> (numBitsLeft - 1)) & 1) == 1;
            appendBit(bit);
            numBitsLeft--;
        }
    }

    public final void appendBitArray(BitArray other) {
        // otherSize is read once, so passing this array as other appends only its original bits.
        int otherSize = other.size;
        ensureCapacity(this.size + otherSize);
        for (int i = 0; i < otherSize; i++) {
            appendBit((other.bits[i / 32] & (1 << (i & 31))) != 0);
        }
    }

    public final void toBytes(int bitOffset, byte[] array, int numBytes) {
        int bitOffset2 = bitOffset;
        for (int currentByte = 0; currentByte < numBytes; currentByte++) {
            int theByte = 0;
            for (int bit = 0; bit < 8; bit++) {
                // Bits are read from bitOffset on with no check against size; the first of each
                // group of 8 becomes bit 7 of its byte.
                if ((this.bits[bitOffset2 / 32] & (1 << (bitOffset2 & 31))) != 0) {
                    theByte |= 1 << (7 - bit);
                }
                bitOffset2++;
            }
            array[currentByte] = (byte) theByte;
        }
    }

    public final void reverse() {
        int[] newBits = new int[this.bits.length];
        // pos is the number of words in use; e.g. size 40 gives 2.
        int pos = ((this.size - 1) / 32) + 1;
        int oldOffset = pos - 1;
        // reverse the bit order of every used word and store the words in reverse order
        for (int i = 0; i < pos; i++) {
            long word = (long) this.bits[i];
            // The five steps swap groups of 1, 2, 4, 8 and 16 bits, which together reverse all 32
            // bits; the 4294967295L mask keeps each intermediate within 32 bits.
            long bitsSwapped = (((word & 1431655765) << 1) | ((word >> 1) & 1431655765)) & 4294967295L;
            long pairsSwapped = (((bitsSwapped & 858993459) << 2) | ((bitsSwapped >> 2) & 858993459)) & 4294967295L;
            long nibblesSwapped = (((pairsSwapped & 252645135) << 4) | ((pairsSwapped >> 4) & 252645135)) & 4294967295L;
            long bytesSwapped = (((nibblesSwapped & 16711935) << 8) | ((nibblesSwapped >> 8) & 16711935)) & 4294967295L;
            // Word i lands at pos - 1 - i, so the words also swap order.
            newBits[oldOffset - i] = (int) (((bytesSwapped & 65535) << 16) | ((bytesSwapped >> 16) & 65535));
        }
        int size = this.size;
        if (size != pos << 5) {
            // shift everything down so the reversed bits start at index 0
            int shift = (pos << 5) - size;
            int carry = newBits[0] >>> shift;
            for (int i = 1; i < pos; i++) {
                int word = newBits[i];
                // Each word's low shift bits move to the top of the previous word.
                newBits[i - 1] = carry | (word << (32 - shift));
                carry = word >>> shift;
            }
            newBits[pos - 1] = carry;
        }
        this.bits = newBits;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) o;
        if (this.size != other.size) {
            return false;
        }
        // The word arrays are compared whole, including words beyond size.
        return Arrays.equals(this.bits, other.bits);
    }

    @Override
    public final int hashCode() {
        // Combines size with the whole word array, matching what equals compares.
        return (this.size * 31) + Arrays.hashCode(this.bits);
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder result = new StringBuilder(this.size + (this.size / 8) + 1);
        for (int i = 0; i < this.size; i++) {
            // A space precedes every group of 8 bits, the first included.
            if ((i & 7) == 0) {
                result.append(' ');
            }
            result.append((this.bits[i / 32] & (1 << (i & 31))) == 0 ? '.' : 'X');
        }
        return result.toString();
    }

    @Override
    public final Object clone() {
        // Cloning the int array lets the copy and this array change independently.
        return new BitArray((int[]) this.bits.clone(), this.size);
    }
}
