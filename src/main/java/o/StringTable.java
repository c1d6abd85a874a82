/*
 * Holds a small table of strings built once from a delta-coded byte array, and writes the entry at
 * a given index to a NodeWriter.
 */
package o;

public final class StringTable implements IndexedValueWriter {
    private static byte[] ENCODED = {18, 38, 37, -123, -13, 14, 2, -9, 8, -8, 15, -12, 7, -11, -5, 9, -4, -1, 4, -2, -13, -15, 17, -17, 12, 6};
    public static final int LIMIT = 146;
    /**
     * Built during static initialization, which relies on ENCODED being declared and filled above
     * this line.
     */
    private static final java.lang.String[] STRINGS = {decodeString(ENCODED[18], (byte) (ENCODED[18] << 2), ENCODED[6]), decodeString((byte) (ENCODED[17] + 1), ENCODED[15], ENCODED[15]), decodeString(ENCODED[18], ENCODED[18], (byte) -ENCODED[14]), decodeString(ENCODED[18], ENCODED[17], (byte) (ENCODED[17] + 1)), decodeString((byte) -ENCODED[14], (byte) ((byte) -ENCODED[14] + 5), ENCODED[8])};

    @Override // o.IndexedValueWriter
    public final void writeIndexed(NodeWriter writer, int i) {
        // i must be 0 to 4; any other index throws ArrayIndexOutOfBoundsException.
        writer.writeString(STRINGS[i]);
    }

    // Rebuilds a table entry by summing successive deltas from ENCODED.
    private static java.lang.String decodeString(short count, int offset, int seed) {
        byte[] encoded = ENCODED;
        int index = offset + 4;
        int value = 114 - seed;
        // Produces count + 2 bytes. The first byte is 114 - seed, and each later byte adds the
        // next ENCODED entry, starting at ENCODED[offset + 5].
        int length = count + 2;
        byte[] bArr = new byte[length];
        int last = length - 1;
        int pos;
        if (encoded == null) {
            pos = 0;
            value = index + value;
        } else {
            pos = 0;
        }
        while (true) {
            bArr[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // The deprecated String(byte[], int) constructor turns each byte into one char
                // with a zero high byte.
                return new java.lang.String(bArr, 0);
            }
            index++;
            byte delta = encoded[index];
            pos = next;
            value = delta + value;
        }
    }
}
