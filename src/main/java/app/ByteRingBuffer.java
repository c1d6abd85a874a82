package app;

// Fixed-size circular byte buffer; both indices wrap back to zero at capacity.
public final class ByteRingBuffer {
    public final Object lock = new Object();
    public int writeIndex = 0;
    public int readIndex = 0;
    private int capacity = 4096;
    private byte[] buffer = new byte[this.capacity];

    public final byte read() {
        byte b;
        synchronized (this.lock) {
            byte[] bArr = this.buffer;
            int i = this.readIndex;
            this.readIndex = i + 1;
            b = bArr[i];
            if (this.readIndex > this.capacity - 1) {
                this.readIndex = 0;
            }
        }
        return b;
    }

    public final void write(byte b) {
        synchronized (this.lock) {
            byte[] bArr = this.buffer;
            int i = this.writeIndex;
            this.writeIndex = i + 1;
            bArr[i] = b;
            if (this.writeIndex > this.capacity - 1) {
                this.writeIndex = 0;
            }
        }
    }
}
