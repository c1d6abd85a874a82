package o;

/** A source of bytes built from an initial array (GMS's certificate byte holder shape). */
abstract class ByteSource {
    final byte[] initial;

    ByteSource(byte[] bytes) {
        this.initial = bytes;
    }

    abstract byte[] getBytes();
}
