package o;

/** One step of an encoding, chained to the step before it (ZXing Aztec's Token shape). */
abstract class EncodingToken {
    final EncodingToken previous;

    EncodingToken(EncodingToken previous) {
        this.previous = previous;
    }

    /** Appends this step's bits; data holds the bytes that binary runs copy from. */
    abstract void appendTo(BitBuffer buffer, byte[] data);
}
