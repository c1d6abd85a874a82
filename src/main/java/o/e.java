package o;

public final class e {
    // Implemented in the native LZO library
    public final native int e(byte[] source, int sourceLength, byte[] destination, int[] destinationLength, byte[] workMemory);

    static {
        // Runs on class initialization, so the library is loaded before any native call.
        System.loadLibrary("LZO");
    }
}
