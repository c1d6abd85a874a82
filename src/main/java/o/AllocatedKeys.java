/*
 * Holds a public, mutable byte array, stored as given without copying.
 */
package o;

public final class AllocatedKeys {
    public byte[] bytes;

    public AllocatedKeys(byte[] data) {
        this.bytes = data;
    }
}
