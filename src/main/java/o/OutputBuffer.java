package o;

/** Holds the write failure of the byte sinks (protobuf CodedOutputStream's OutOfSpaceException shape). */
public final class OutputBuffer {
    private OutputBuffer() {
    }

    public static class WriteException extends java.io.IOException {
        public WriteException(java.lang.String message) {
            super(message);
        }
    }
}
