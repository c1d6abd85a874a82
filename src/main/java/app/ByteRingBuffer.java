/*
 * Stores bytes in a 4096-slot array used as a ring. put writes at tail and take reads at head, and
 * each advances its own index while holding the shared lock.
 */
package app;

// Fixed-size circular byte buffer; both indices wrap back to zero at capacity.
public final class ByteRingBuffer {
    public final Object lock = new Object();
    public int tail = 0;
    public int head = 0;
    private int capacity = 4096;
    private byte[] buffer = new byte[this.capacity];

    public final byte take() {
        byte b;
        synchronized (this.lock) {
            byte[] bArr = this.buffer;
            int i = this.head;
            this.head = i + 1;
            b = bArr[i];
            // Wrapping comes after the increment: reading slot 4095 makes head 4096, which is
            // above 4095, so head resets to 0. put wraps tail the same way.
            if (this.head > this.capacity - 1) {
                this.head = 0;
            }
        }
        return b;
    }

    public final void put(byte b) {
        synchronized (this.lock) {
            byte[] bArr = this.buffer;
            int i = this.tail;
            this.tail = i + 1;
            bArr[i] = b;
            if (this.tail > this.capacity - 1) {
                this.tail = 0;
            }
        }
    }
}
