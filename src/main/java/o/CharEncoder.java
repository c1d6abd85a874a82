package o;

/** A Data Matrix encoder that packs three values of 0..39 into two codewords (the C40 family). */
abstract class CharEncoder {
    public abstract void encode(EncodingState state);

    /** Appends the values that stand for c; answers how many. */
    abstract int encodeChar(char c, StringBuilder sb);

    /** Ends the encodation at the end of the message or when the mode changes. */
    abstract void handleEnd(EncodingState state, StringBuilder buffer);

    public abstract int getModeId();

    /** Writes the first three values of the buffer as two codewords and takes them off it. */
    static void writeTriplet(EncodingState state, StringBuilder buffer) {
        int value = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        state.codewords.append((char) (value / 256));
        state.codewords.append((char) (value % 256));
        buffer.delete(0, 3);
    }
}
