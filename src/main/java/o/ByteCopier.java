package o;

/** Copies a byte range (protobuf's ByteArrayCopier shape). */
interface ByteCopier {
    byte[] copyFrom(byte[] bytes, int offset, int size);
}
