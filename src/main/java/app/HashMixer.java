package app;

/** Spreads hash codes over the table bits (Guava's Hashing.smear). */
final class HashMixer {
    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;

    private HashMixer() {
    }

    static int mix(Object value) {
        return C2 * Integer.rotateLeft((value == null ? 0 : value.hashCode()) * C1, 15);
    }
}
