package o;

final class BitWriter {
    final byte[] bytes;
    private int position;

    BitWriter(int i) {
        this.bytes = new byte[i];
        this.position = 0;
    }

    // Writes the given bit value i times, advancing the position
    final void fill(boolean z, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            byte[] bArr = this.bytes;
            int i3 = this.position;
            this.position = i3 + 1;
            // Each bit takes a whole byte, 0 or 1. Writing past the array size throws
            // ArrayIndexOutOfBoundsException.
            bArr[i3] = (byte) (z ? 1 : 0);
        }
    }
}
